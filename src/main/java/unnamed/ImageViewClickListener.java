package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3368379.ImageViewDialogActivity;
import cn.ralrotra.client3368379.view.ActionView;

public final class ImageViewClickListener implements View.OnClickListener {

	public ImageViewClickListener(ActionView view, FeedItem feedItem)
	{
		actionView = view;
		item = feedItem;
	}
	private ActionView actionView;
	private FeedItem item;
	/**
	 * Opens ImageViewDialogActivity with item.sourceId as the "SourceID" extra. The view's activity
	 * both builds and starts the intent.
	 */
	public final void onClick(View view) {

		Intent intent = new Intent(ActionView.getActivity(actionView), ImageViewDialogActivity.class);
		intent.putExtra("SourceID",item.sourceId);
		ActionView.getActivity(actionView).startActivity(intent);
	}

}
