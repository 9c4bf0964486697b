/*
 * Scrolls back to the top in steps. scrollToTop records the current scroll position and a negative
 * per-step amount, sets the scrolling flag, and sends a message to a handler built around this
 * view. The handler reads and changes offset, step and scrolling through the static accessors, so
 * those fields are the state the steps share.
 */
package cn.ralrotra.client3368379.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import unnamed.ScrollViewHandler;

/**
 * A scroll view that glides back to its top in steps.
 */
public class MyScrollViewTo extends ScrollView
{
	private int offset;

	private int step;

	private boolean scrolling;

	private ScrollViewHandler handler = new ScrollViewHandler(this);

	public MyScrollViewTo(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void scrollToTop()
	{
		offset = getScrollY();
		// The step is a twentieth of the distance, and at least 1: from scrollY 500 it is -25, and
		// from 10 it is -1.
		step = -Math.max(1, offset / 20);
		scrolling = true;
		handler.sendEmptyMessage(0);
	}

	public static int getOffset(MyScrollViewTo view)
	{
		return view.offset;
	}

	public static void setOffset(MyScrollViewTo view, int offset)
	{
		view.offset = offset;
	}

	public static void addOffset(MyScrollViewTo view, int delta)
	{
		view.offset += delta;
	}

	public static int getStep(MyScrollViewTo view)
	{
		return view.step;
	}

	public static boolean isScrolling(MyScrollViewTo view)
	{
		return view.scrolling;
	}

	public static View getTarget(MyScrollViewTo view)
	{
		return view;
	}
}
