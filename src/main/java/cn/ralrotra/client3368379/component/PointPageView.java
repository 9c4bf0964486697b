/*
 * Redraws whenever the page count or the index changes. onDraw sizes the dots from the view's
 * height and centres the row across its width.
 */
package cn.ralrotra.client3368379.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one per page of a gallery; the current page's dot is filled.
 */
public class PointPageView extends View
{
	private int pageCount;

	private int pageIndex;

	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public PointPageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setPageCount(int count)
	{
		pageCount = count;
		invalidate();
	}

	public void setPageIndex(int index)
	{
		pageIndex = index;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		int radius = getHeight() / 4;
		// Each dot takes a cell four radii wide. For example, with width 200, height 16 and 5
		// pages, the radius is 4, the row is 80 wide, left is 60 and the first centre is at 68.
		int left = (getWidth() - pageCount * radius * 4) / 2;
		for (int i = 0; i < pageCount; i++)
		{
			// The current dot is opaque white; the others are white with alpha 0x80.
			paint.setColor(i == pageIndex ? 0xffffffff : 0x80ffffff);
			canvas.drawCircle(left + i * radius * 4 + radius * 2, getHeight() / 2, radius, paint);
		}
	}
}
