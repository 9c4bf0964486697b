/*
 * Lets the user pay for one ActionItem taken from the intent. onCreate registers the activity with
 * the application, titles the screen from the item and lists two pay options, codes 1 and 2,
 * through PayListAdapter. A PayResultHandler is kept for getHandler, and static helpers read and
 * write the pay response and the progress dialog. A successful activity result shows a success
 * dialog that cannot be cancelled, whose button is handled by PayDismissListener.
 */
package cn.ralrotra.client3368379;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.PayDismissListener;
import unnamed.PayListAdapter;
import unnamed.PayListOption;
import unnamed.PayResponse;
import unnamed.PayResultCodes;
import unnamed.PayResultHandler;

/**
 * Pays a module's pay action ("ActionItem") by the payer (1) or the bank-card plug-in (2).
 */
public class PaylistActivity extends Activity
{
	public ArrayList<PayListOption> options = new ArrayList<PayListOption>();

	public ActionItem tid;

	public PayResultCodes resultCodes = new PayResultCodes();

	private PayResponse payResponse;

	private ProgressDialog progressDialog;

	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		setContentView(R.layout.paylist);
		// The extra must hold an ActionItem, because its title is read straight away.
		tid = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		((TextView) findViewById(R.id.pay_title)).setText(tid.title);
		options.add(new PayListOption(this, getString(R.string.paytype_1), 1));
		options.add(new PayListOption(this, getString(R.string.paytype_2), 2));
		((ListView) findViewById(R.id.pay_list)).setAdapter(new PayListAdapter(this, this));
		handler = new PayResultHandler(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK)
		{
			// Any request code counts here; results other than RESULT_OK leave the screen as it
			// is.
			new AlertDialog.Builder(this).setTitle(R.string.pay).setMessage(R.string.pay_success).setCancelable(false).setPositiveButton(R.string.confirm, new PayDismissListener(this)).show();
		}
	}

	public void dismissProgress()
	{
		if (progressDialog != null)
		{
			progressDialog.dismiss();
		}
	}

	public static ProgressDialog setProgressDialog(PaylistActivity activity, ProgressDialog dialog)
	{
		// Replacing a dialog with another one, or with null, dismisses the old one first; setting
		// the same dialog again leaves it showing.
		if (activity.progressDialog != null && activity.progressDialog != dialog)
		{
			activity.progressDialog.dismiss();
		}
		return activity.progressDialog = dialog;
	}

	public static PayResponse getPayResponse(PaylistActivity activity)
	{
		return activity.payResponse;
	}

	public static PayResponse setPayResponse(PaylistActivity activity, PayResponse response)
	{
		return activity.payResponse = response;
	}

	public static Handler getHandler(PaylistActivity activity)
	{
		return activity.handler;
	}
}
