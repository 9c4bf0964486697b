/*
 * On touch, records its row's position as the adapter's selectedPosition and returns false, so the
 * touch still reaches the view's own handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Keeps the touched row's remark field focused across redraws.
 */
final class CartQuantityTouchListener implements View.OnTouchListener
{
	private OrderCartAdapter adapter;

	private int position;

	CartQuantityTouchListener(OrderCartAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	public boolean onTouch(View v, MotionEvent event)
	{
		adapter.selectedPosition = position;
		return false;
	}
}
