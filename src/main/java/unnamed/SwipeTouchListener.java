/*
 * Lets the toolbar be dragged up and down with the menu view moving beside it, and treats a touch
 * with no drag as a back tap. Down records the start Y, and move shifts both views once the step
 * passes 5 pixels, clamped to the screen. Up goes back, or finishes the activity at the first
 * history entry, but only if nothing moved.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3368379.view.ContentShowView;

	/*
	 * 响应拖动事件
	 * 上下移动webTool，未移动时点击则后退
	 */
	public final class SwipeTouchListener implements View.OnTouchListener {
		private ContentShowView view;
		public SwipeTouchListener(ContentShowView view){
			this.view = view;
		}
		@Override
		public final boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					view.webviewtool_y = (int) event.getRawY();
					view.canscroll = true;
					view.change = false;
					break;
				case MotionEvent.ACTION_UP:
					if (!view.change) {
						if (view.historyback.size() > 1) {
							view.back();
						} else {
							view.context.finish();
						}
					}
					view.canscroll = false;
					break;
				case MotionEvent.ACTION_MOVE:
					int move_y = (int) event.getRawY() - view.webviewtool_y;
					int left_l = v.getLeft();
					int left_r = view.menu.getLeft();
					int top = v.getTop() + move_y;
					int bottom = v.getBottom() + move_y;
					int right_l = v.getRight();
					int right_r = view.menu.getRight();
					// A step of 5 pixels or less is ignored, so a small jitter still counts as a
					// tap.
					if (view.canscroll
							&& (Math.abs(top - v.getTop()) > 5 || Math
									.abs(bottom - v.getBottom()) > 5)) {
						// Clamping example: with a height of 80, a top of -12 becomes top 0 and
						// bottom 80.
						if (top < 0) {
							top = 0;
							bottom = 0 + v.getHeight();
						}
						if (bottom > view.screenHeight) {
							bottom = view.screenHeight;
							top = bottom - v.getHeight();
						}
	
						v.layout(left_l, top, right_l, bottom);
						view.menu.layout(left_r, top, right_r, bottom);
						// The reference Y is reset after each applied move, so move_y is always
						// the step since the last one.
						view.webviewtool_y = (int) event.getRawY();
						view.change = true;
					}
					break;
				default:
					break;
			}
			// Returning false does not consume the event.
			return false;
		}
	}
