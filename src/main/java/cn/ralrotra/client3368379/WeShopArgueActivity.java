/*
 * Builds a vertical screen in code: a back button, a message field and a submit button, each
 * button with its own click listener. The action parameters from the intent and a loading dialog
 * are kept in private fields. Code outside the class reaches those fields, and the message field,
 * through the static getters.
 */
package cn.ralrotra.client3368379;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.ActionItem;
import unnamed.LoadingDialog;
import unnamed.WeShopArgueBackListener;
import unnamed.WeShopArgueSubmitListener;

/**
 * A complaint about an order: a message sent with the action's parameters; a sent one answers 60235.
 */
public class WeShopArgueActivity extends Activity
{
	private Dialog progressDialog;

	private EditText messageInput;

	private ActionItem argueParams;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Kept as the whole ActionItem and read only through getArgueParams.
		argueParams = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		// Only created here; getProgressDialog hands it to whichever code displays it.
		progressDialog = LoadingDialog.create(this);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		Button back = new Button(this);
		back.setText(R.string.label_back);
		back.setOnClickListener(new WeShopArgueBackListener(this));
		layout.addView(back);
		messageInput = new EditText(this);
		messageInput.setHint(R.string.argue_hint);
		layout.addView(messageInput);
		Button submit = new Button(this);
		submit.setText(R.string.argue_submit);
		submit.setOnClickListener(new WeShopArgueSubmitListener(this));
		layout.addView(submit);
		setContentView(layout);
	}

	public static Dialog getProgressDialog(WeShopArgueActivity a)
	{
		return a.progressDialog;
	}

	public static EditText getMessageInput(WeShopArgueActivity a)
	{
		return a.messageInput;
	}

	public static ActionItem getArgueParams(WeShopArgueActivity a)
	{
		return a.argueParams;
	}
}
