/*
 * Stacks a RegFormView above a TextView in a vertical column and puts that column into
 * BaseActivity's main layout. showMessage writes into the TextView, and getHandler exposes the
 * activity's Handler.
 */
package cn.ralrotra.client3368379;

import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.RegFormView;

/**
 * Registration: the form, and below it the footer that shows the latest message.
 */
public class RegActivity extends BaseActivity
{
	private Handler handler = new Handler();

	private TextView message;

	public static Handler getHandler(RegActivity activity)
	{
		return activity.handler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		message = new TextView(this);
		LinearLayout column = new LinearLayout(this);
		column.setOrientation(LinearLayout.VERTICAL);
		column.addView(new RegFormView(this, this));
		column.addView(message);
		mainLayout.removeAllViews();
		mainLayout.addView(column);
		setHeaderTitle(getString(R.string.label_register), null);
	}

	public void showMessage(String text, String detail)
	{
		// A null detail shows the text alone; otherwise, e.g., "Failed" and "Busy" appear as two
		// lines.
		message.setText(detail == null ? text : text + "\n" + detail);
	}
}
