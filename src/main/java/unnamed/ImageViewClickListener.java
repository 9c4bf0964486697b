package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3368379.ImageViewDialogActivity;
import cn.ralrotra.client3368379.view.ActionView;

public final class ImageViewClickListener implements View.OnClickListener {

	public ImageViewClickListener(ActionView view, FeedItem m)
	{
		actionView = view;
		item = m;
	}
	private ActionView actionView;
	private FeedItem item;
	/**
	 * Opens ImageViewDialogActivity with item.c as the "SourceID" extra. The activity from
	 * ActionView.a both builds and starts the intent.
	 */
	public final void onClick(View view) {

		Intent intent = new Intent(ActionView.getActivity(actionView), ImageViewDialogActivity.class);
		intent.putExtra("SourceID",item.sourceId);
		ActionView.getActivity(actionView).startActivity(intent);
	}

}
