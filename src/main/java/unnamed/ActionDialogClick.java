package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3368379.view.ContentShowView;

	public final class ActionDialogClick implements DialogInterface.OnClickListener {
		private ApiResult actionInfo;
		private CharSequence[] items;
		private Context context;
		private ContentShowView view;
		public ActionDialogClick(ContentShowView view,ApiResult actionInfo,Context context,CharSequence[] items){
			this.view = view;
			this.actionInfo = actionInfo;
			this.context = context;
			this.items = items;
		}
		@Override
		public final void onClick(DialogInterface dialog, int which) {
			// Indices below the item count launch that item. The index equal to the count is the
			// extra entry, which loads the page again on a new thread unless retry is disabled.
			if (which < actionInfo.actions.size()) {
				ActionLauncher.launch(context,actionInfo.actions.get(which), null);
			} else if (which == actionInfo.actions.size() && !actionInfo.retryDisabled) {
				new Thread(view.loadContent).start();
			} else {
				CharSequence[] currentItems = items;
			}
		}
	}
