/*
 * Load callback that reloads whatever page the content view's web view currently shows.
 */
package unnamed;

import cn.ralrotra.client3368379.view.ContentShowView;

	public final class ReloadAction implements LoadCallback{
		private ContentShowView contentView;
		public ReloadAction(ContentShowView contentView){
			this.contentView = contentView;
		}
		@Override
		public final void load() {
			contentView.webView.reload();
			
		}}
