/*
 * Offers the pay types for one or more orders and follows a payment to its end. onCreate reads the
 * order ids, the target user, a return code and a comma-separated type list, and builds one
 * PayOption per type. It also sets up a result handler, a main-looper message handler and a
 * download folder. The pay flow reaches the private state through static helpers; a marked pay
 * start or a return from request 0 leads to the pay check. installApk hands a downloaded package
 * file to the system installer.
 */
package cn.ralrotra.client3368379;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;

import unnamed.ActivityMessageHandler;
import unnamed.AppConfig;
import unnamed.DialogDismissClickListener;
import unnamed.DownloadClickListener;
import unnamed.PayCheckDialogListener;
import unnamed.PayOption;
import unnamed.PayOptionAdapter;
import unnamed.PayResponse;
import unnamed.WeShopPayConfirmListener;
import unnamed.WeShopPayResultHandler;

/**
 * Pays the orders of "TID"/"TIDs" by one of the types of "PayTypeList".
 */
public class WeShopPayActivity extends Activity
{
	/**
	 * Filled in onCreate in the order of PayTypeList.
	 */
	public ArrayList<PayOption> options = new ArrayList<PayOption>();

	public String savePath;

	public int totalSize;

	public int downloaded;

	private long tid;

	private String tids;

	private long toUid;

	private int returnCode;

	private PayResponse payResponse;

	private ProgressDialog progressDialog;

	private boolean payStarted;

	private Handler handler;

	private Handler messageHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		setContentView(R.layout.weshop_pay);
		Intent intent = getIntent();
		// A missing TID or toUID extra reads as 0.
		tid = intent.getLongExtra("TID", 0);
		// A missing TIDs extra becomes an empty string, so getTids does not return null.
		tids = intent.getStringExtra("TIDs") != null ? intent.getStringExtra("TIDs") : "";
		toUid = intent.getLongExtra("toUID", 0);
		returnCode = intent.getIntExtra("ResultCode", 0);
		String types = intent.getStringExtra("PayTypeList");
		// A missing list counts as empty; e.g. "1, ,2" splits into "1", " " and "2", and the blank
		// entry is skipped.
		for (String type : (types != null ? types : "").split(","))
		{
			if (type.trim().length() > 0)
			{
				// getIdentifier returns 0 when no string named paytype_ plus the code exists, and
				// the raw, untrimmed entry then serves as the label; Integer.parseInt requires
				// each non-blank entry to be a whole number.
				int label = getResources().getIdentifier("paytype_" + type.trim(), "string", getPackageName());
				options.add(new PayOption(this, label != 0 ? getString(label) : type, Integer.parseInt(type.trim())));
			}
		}
		((ListView) findViewById(R.id.pay_list)).setAdapter(new PayOptionAdapter(this, this));
		handler = new WeShopPayResultHandler(this);
		messageHandler = new ActivityMessageHandler(this, Looper.getMainLooper());
		// getExternalFilesDir returns null when external storage is unavailable, and the internal
		// files folder is used then.
		File dir = getExternalFilesDir(null);
		savePath = (dir != null ? dir : getFilesDir()).getPath();
		findViewById(R.id.pay_back).setOnClickListener(new WeShopPayConfirmListener(this));
	}

	/**
	 * Back from the pay page that setPayStarted marks: asks once whether it is paid.
	 */
	@Override
	protected void onResume()
	{
		super.onResume();
		if (payStarted)
		{
			// The flag is cleared before the check, so the check appears once per started payment
			// rather than on every later resume.
			payStarted = false;
			showPayCheck();
		}
	}

	/**
	 * The plug-in (request 0) paid: the pay check; else it is offered for download.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Results for any other request code are ignored.
		if (requestCode != 0)
		{
			return;
		}
		if (resultCode == RESULT_OK)
		{
			showPayCheck();
		}
		else
		{
			new AlertDialog.Builder(this).setTitle(R.string.dialog_tip_title).setMessage(R.string.umspay_download_message).setPositiveButton(R.string.confirm, new DownloadClickListener(this)).setNegativeButton(R.string.cancel, new DialogDismissClickListener(this)).show();
		}
	}

	private void showPayCheck()
	{
		// It cannot be cancelled, so only its buttons close it; the confirm listener gets the
		// ResultCode extra read in onCreate, and the null listener on cancel just dismisses.
		new AlertDialog.Builder(this).setTitle(R.string.dialog_tip_title).setMessage(R.string.pay_check_message).setCancelable(false).setPositiveButton(R.string.pay_done, new PayCheckDialogListener(this, getReturnCode(this))).setNegativeButton(R.string.cancel, null).show();
	}

	public void dismissProgressDialog()
	{
		if (progressDialog != null)
		{
			progressDialog.dismiss();
		}
	}

	public void promptLogin()
	{
		// The progress dialog is closed before the login screen opens on top.
		dismissProgressDialog();
		startActivity(new Intent(this, LoginActivity.class));
	}

	public static ProgressDialog setProgressDialog(WeShopPayActivity activity, ProgressDialog dialog)
	{
		// Replacing a dialog with another one, or with null, dismisses the old one first; setting
		// the same dialog again keeps it.
		if (activity.progressDialog != null && activity.progressDialog != dialog)
		{
			activity.progressDialog.dismiss();
		}
		return activity.progressDialog = dialog;
	}

	public static ProgressDialog getProgressDialog(WeShopPayActivity activity)
	{
		return activity.progressDialog;
	}

	public static ProgressDialog showProgressDialog(WeShopPayActivity activity, Context context, String message)
	{
		// Shows a new dialog with an empty title on the given context; it is not stored in the
		// activity, since setProgressDialog is what records a dialog.
		return ProgressDialog.show(context, "", message);
	}

	public static void sendMessage(WeShopPayActivity activity, int what)
	{
		// Goes through the main-looper handler, so the message is handled on the UI thread
		// whichever thread calls this.
		activity.messageHandler.sendEmptyMessage(what);
	}

	public static void installApk(WeShopPayActivity activity, String path)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// The package-archive MIME type makes the system open the file with its installer, and
		// NEW_TASK starts that screen as its own task.
		intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
	}

	public static boolean isLoggedIn(WeShopPayActivity activity)
	{
		// Logged in means AppConfig.loginString is not empty; the activity argument is not
		// consulted.
		return AppConfig.loginString.length() > 0;
	}

	public static long getTid(WeShopPayActivity activity)
	{
		return activity.tid;
	}

	public static String getTids(WeShopPayActivity activity)
	{
		return activity.tids;
	}

	public static long getToUid(WeShopPayActivity activity)
	{
		return activity.toUid;
	}

	public static int getReturnCode(WeShopPayActivity activity)
	{
		return activity.returnCode;
	}

	public static PayResponse getPayResponse(WeShopPayActivity activity)
	{
		return activity.payResponse;
	}

	public static PayResponse setPayResponse(WeShopPayActivity activity, PayResponse response)
	{
		return activity.payResponse = response;
	}

	public static Handler getHandler(WeShopPayActivity activity)
	{
		return activity.handler;
	}

	public static boolean setPayStarted(WeShopPayActivity activity, boolean started)
	{
		// Returns the value it stores; true makes the next onResume show the pay check.
		return activity.payStarted = started;
	}
}
