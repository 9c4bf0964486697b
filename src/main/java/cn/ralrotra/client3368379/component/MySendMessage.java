/*
 * Lays out an input field that takes all the width the send button leaves, with weight 1 and width
 * 0, followed by the button. The click listener gets the field, the send listener and the input
 * method service through the static accessors.
 */
package cn.ralrotra.client3368379.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.ralrotra.client3368379.R;
import unnamed.SendMessageClickListener;

/**
 * A message field and its send button.
 */
public class MySendMessage extends LinearLayout
{
	public interface OnSendListener
	{
		void onSend();
	}

	private EditText editText;

	private OnSendListener onSendListener;

	public MySendMessage(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		editText = new EditText(context);
		Button send = new Button(context);
		send.setText(R.string.send);
		send.setOnClickListener(new SendMessageClickListener(this));
		addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		addView(send);
	}

	public void setOnSendListener(OnSendListener listener)
	{
		onSendListener = listener;
	}

	public static OnSendListener getOnSendListener(MySendMessage view)
	{
		return view.onSendListener;
	}

	public static InputMethodManager getInputMethodManager(MySendMessage view)
	{
		// Looks up the input method service from the view's context on every call.
		return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static EditText getEditText(MySendMessage view)
	{
		return view.editText;
	}
}
