/*
 * Click listener that asks the content view to refresh itself through its refresh method.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3368379.view.ContentShowView;

	public final class RefreshClick implements View.OnClickListener {
		private ContentShowView view;
		public RefreshClick(ContentShowView view){
			this.view = view;
		}
		@Override
		public final void onClick(View v) {
			view.refresh();
		}}
