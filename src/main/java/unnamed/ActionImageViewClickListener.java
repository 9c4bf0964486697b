package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3368379.ImageViewDialogActivity;
import cn.ralrotra.client3368379.view.ActionView;

/**
 * Opens ImageViewDialogActivity for this field's image, passing the field's source id under
 * "SourceID".
 */
public final class ActionImageViewClickListener  implements View.OnClickListener {
	
	/**
	 * {@link ActionView} - Referencia a la clase padre.
	 */
	private ActionView view;
	/**
	 * {@link FeedItem} - Item de {@link FeedItem}
	 */
	private FeedItem meta;

	/**
	 * Constructor
	 * @param actionView - {@link ActionView}
	 * @param meta - Item de {@link FeedItem}
	 */
	public ActionImageViewClickListener( ActionView actionView, FeedItem meta) {
		this.view = actionView;
		this.meta = meta;
	}

	@Override
	public final void onClick(View clickedView) {
	     Intent intent = new Intent(ActionView.getActivity(this.view), ImageViewDialogActivity.class);
	     intent.putExtra("SourceID", this.meta.sourceId);
	     ActionView.getActivity(this.view).startActivity(intent);
	}
}
