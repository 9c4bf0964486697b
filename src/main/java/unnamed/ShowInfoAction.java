/*
 * Refresh callback that has the view's activity show the content info the view last stored.
 */
package unnamed;

import cn.ralrotra.client3368379.view.ContentShowView;

	public final class ShowInfoAction implements RefreshCallback {
		private ContentShowView contentView;
		public ShowInfoAction(ContentShowView contentView){
			this.contentView = contentView;
		}
		@Override
		public final void refresh() {
			contentView.context.showContent(contentView.contentshowInfo);
			
		}}
