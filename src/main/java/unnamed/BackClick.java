/*
 * Handles a back click: steps back in the content view's history while it holds more than one
 * entry, otherwise finishes the activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3368379.view.ContentShowView;

	public final class BackClick implements View.OnClickListener {
		private ContentShowView view;
		public BackClick(ContentShowView view){
			this.view = view;
		}
		@Override
		public final void onClick(View v) {
			if (view.historyback.size() > 1) {
				view.back();
			} else {
				view.context.finish();
			}
		}
	}
