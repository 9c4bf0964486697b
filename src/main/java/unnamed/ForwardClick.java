/*
 * Click listener that moves the content view forward in its history through its forward method.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3368379.view.ContentShowView;

	public final class ForwardClick implements View.OnClickListener {
		private ContentShowView view;
		public ForwardClick(ContentShowView view){
			this.view = view;
		}
		@Override
		public final void onClick(View v) {
			view.forward();
		}
	}
