/*
 * Removes the attached file. It clears the attachment Uri, shows the attach button again and hides
 * the attachment layout, which puts the form back into its no-attachment state.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import cn.ralrotra.client3368379.view.ActionView;

public final class ActionClearImageListener implements View.OnClickListener {
	
	/**
	 * {@link ActionView} - Referencia a la clase
	 */
	private ActionView view;

	  /**
	   * Constructor
	   * @param actionView - clase {@link ActionView}
	   */
	  public ActionClearImageListener( ActionView actionView ) {
	    this.view = actionView;
	  }

	@Override
	public final void onClick(View clickedView) {
		ActionView.setAttachmentUri(this.view, (Uri) null);
		ActionView.getAttachButton(this.view).setVisibility(View.VISIBLE);
		ActionView.getAttachmentLayout(this.view).setVisibility(View.GONE);
	}
}
