/*
 * Builds the phone login screen from its layout, keeps the phone field, code field and send-code
 * button, and sets the header title to the login label. Separate listener objects handle sending
 * the code, submitting and the two shop links, and each is given this view. They reach the fields,
 * input method manager, activity and handler through the static getters. showMessage raises a
 * modal alert with one OK button.
 */
package cn.ralrotra.client3368379.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3368379.BaseActivity;
import cn.ralrotra.client3368379.R;
import unnamed.EmptyDialogClickListener;
import unnamed.PhoneLoginSubmitListener;
import unnamed.SendCodeClickListener;
import unnamed.ShopLinkClickListener;
import unnamed.ShopLinkSecondClickListener;

/**
 * The shop's phone login: a phone number, the code sent to it, and the links to the shops.
 */
public class WeShopLoginView extends RelativeLayout
{
	private BaseActivity activity;

	private EditText phoneEditText;

	private EditText codeEditText;

	private TextView sendCodeButton;

	private InputMethodManager inputMethodManager;

	/**
	 * A no-argument Handler binds to the looper of the constructing thread, so it is the route
	 * back to the UI for work the listeners do elsewhere.
	 */
	private Handler handler = new Handler();

	public WeShopLoginView(BaseActivity activity)
	{
		super(activity);
		this.activity = activity;
		inflate(activity, R.layout.weshop_login, this);
		phoneEditText = (EditText) findViewById(R.id.weshop_login_phone);
		codeEditText = (EditText) findViewById(R.id.weshop_login_code);
		sendCodeButton = (TextView) findViewById(R.id.weshop_login_send);
		// Fetched once from the activity and handed out through getInputMethodManager.
		inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// All four listeners take this view, so each must run only after the constructor has
		// assigned the fields.
		sendCodeButton.setOnClickListener(new SendCodeClickListener(this));
		findViewById(R.id.weshop_login_submit).setOnClickListener(new PhoneLoginSubmitListener(this));
		findViewById(R.id.weshop_login_shop).setOnClickListener(new ShopLinkClickListener(this));
		findViewById(R.id.weshop_login_shop2).setOnClickListener(new ShopLinkSecondClickListener(this));
		activity.setHeaderTitle(activity.getString(R.string.label_login), null);
	}

	public static BaseActivity getActivity(WeShopLoginView view)
	{
		return view.activity;
	}

	public static EditText getPhoneEditText(WeShopLoginView view)
	{
		return view.phoneEditText;
	}

	public static EditText getCodeEditText(WeShopLoginView view)
	{
		return view.codeEditText;
	}

	public static TextView getSendCodeButton(WeShopLoginView view)
	{
		return view.sendCodeButton;
	}

	public static InputMethodManager getInputMethodManager(WeShopLoginView view)
	{
		return view.inputMethodManager;
	}

	public static Handler getHandler(WeShopLoginView view)
	{
		return view.handler;
	}

	public static void showMessage(WeShopLoginView view, BaseActivity activity, String message)
	{
		// The dialog is built and shown on the calling thread, so a caller on a worker thread has
		// to post through the handler first.
		new AlertDialog.Builder(activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.title_alert).setMessage(message).setPositiveButton(R.string.label_ok, new EmptyDialogClickListener(view)).show();
	}
}
