/*
 * Builds a row of a minus button, a number field that starts at 1, and a plus button. The two
 * button listeners and the text watcher are separate classes that take this view and reach its
 * private state through the static getters. The field's text is the only store of the count, and
 * getCount reads it back. Of the three listeners, only the change listener can be set from outside
 * through a setter.
 */
package cn.ralrotra.client3368379.component;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.RangeDecrementClickListener;
import unnamed.RangeIncrementClickListener;
import unnamed.RangeTextWatcher;

/**
 * A count with - and + buttons, from 1 to its maximum.
 */
public class MyRange extends LinearLayout
{
	public interface OnChangeListener
	{
		void onValueChanged(int value);
	}

	private final EditText editText;

	/**
	 * Upper bound exposed to the helper classes through getMaxValue; it is 99999 until setMaxValue
	 * replaces it.
	 */
	private int maxValue = 99999;

	private OnChangeListener onIncreaseListener;

	private OnChangeListener onDecreaseListener;

	private OnChangeListener onChangeListener;

	public MyRange(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		Button minus = new Button(context);
		minus.setText("-");
		minus.setOnClickListener(new RangeDecrementClickListener(this));
		editText = new EditText(context);
		editText.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText.setText("1");
		editText.addTextChangedListener(new RangeTextWatcher(this));
		Button plus = new Button(context);
		plus.setText("+");
		plus.setOnClickListener(new RangeIncrementClickListener(this));
		addView(minus);
		addView(editText);
		addView(plus);
	}

	/**
	 * Static accessors let the listener objects built in the constructor read fields they cannot
	 * otherwise reach.
	 */
	public static EditText getEditText(MyRange range)
	{
		return range.editText;
	}

	public static int getMaxValue(MyRange range)
	{
		return range.maxValue;
	}

	public static OnChangeListener getOnIncreaseListener(MyRange range)
	{
		return range.onIncreaseListener;
	}

	public static OnChangeListener getOnDecreaseListener(MyRange range)
	{
		return range.onDecreaseListener;
	}

	public static OnChangeListener getOnChangeListener(MyRange range)
	{
		return range.onChangeListener;
	}

	public void setMaxValue(int maxValue)
	{
		this.maxValue = maxValue;
	}

	public void setOnChangeListener(OnChangeListener listener)
	{
		onChangeListener = listener;
	}

	public int getCount()
	{
		String text = editText.getText().toString();
		// An empty field, for example after the user clears it, counts as 1. Any other text is
		// parsed, so a number above Integer.MAX_VALUE throws NumberFormatException.
		return text.length() == 0 ? 1 : Integer.parseInt(text);
	}
}
