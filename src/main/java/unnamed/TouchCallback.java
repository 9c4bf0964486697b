/*
 * A callback handed each MotionEvent. It returns nothing, so it cannot report the event as
 * consumed.
 */
package unnamed;

import android.view.MotionEvent;

public interface TouchCallback
{
	void onTouch(MotionEvent event);
}
