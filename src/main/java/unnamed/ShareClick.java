/*
 * Click listener that opens ShareActivity for an action item, passing the item and the share
 * info's title as the extras "ActionItem" and "Title".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3368379.ShareActivity;
import cn.ralrotra.client3368379.view.ContentShowView;

	public final class ShareClick implements View.OnClickListener {
		private ContentShowView view;
		private ShareInfo info;
		private ActionItem actionItem;
		public ShareClick(ContentShowView view ,ActionItem actionItem,ShareInfo info) {
			this.view = view;
			this.actionItem = actionItem;
			this.info = info;
		}
		@Override
		public final void onClick(View v) {
			Intent intent = new Intent(view.context, ShareActivity.class);
			// Because it goes into an extra, ActionItem must be Serializable or Parcelable.
			intent.putExtra("ActionItem", actionItem);
			intent.putExtra("Title", info.title);
			view.context.startActivity(intent);
		}}
