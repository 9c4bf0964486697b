package cn.ralrotra.client3368379.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import unnamed.TouchCallback;

/**
 * The container that screens are shown in; it reports every touch to its callback first.
 */
public class LayoutRelative extends RelativeLayout
{
	private TouchCallback touchCallback;

	public LayoutRelative(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setOnDispatchTouchEvent(TouchCallback callback)
	{
		touchCallback = callback;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event)
	{
		if (touchCallback != null)
		{
			touchCallback.onTouch(event);
		}
		return super.dispatchTouchEvent(event);
	}
}
