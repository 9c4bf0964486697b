/*
 * Moves the scroll view's offset back to zero in steps. Each message adds the step to the offset,
 * clamps it to zero once it crosses zero, scrolls the target and schedules the next message 5 ms
 * later. Handling stops when the offset is zero or scrolling is off. For example, offset -25 with
 * step 10 goes to -15, then -5, then would reach 5, which is clamped to 0, and the next message
 * ends the run.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client3368379.component.MyScrollViewTo;

public final class ScrollViewHandler extends Handler {
	private MyScrollViewTo scrollView;
	
	public ScrollViewHandler( MyScrollViewTo scrollView ) {
		this.scrollView = scrollView;
	}
	
	@Override
	public final void handleMessage( Message message ) {
		if ((MyScrollViewTo.getOffset(scrollView) == 0) || !MyScrollViewTo.isScrolling(scrollView))
			return;
		MyScrollViewTo.addOffset(scrollView, MyScrollViewTo.getStep(scrollView));
		// Se detiene al pasar por cero
		if (( (MyScrollViewTo.getStep(scrollView) < 0) && (MyScrollViewTo.getOffset(scrollView) < 0)) 
				|| ((MyScrollViewTo.getStep(scrollView) > 0) && (MyScrollViewTo.getOffset(scrollView) > 0)))
			MyScrollViewTo.setOffset(scrollView, 0);
		MyScrollViewTo.getTarget(scrollView).scrollTo(0,  MyScrollViewTo.getOffset(scrollView));
		sendEmptyMessageDelayed(0, 5L);
	}
}
