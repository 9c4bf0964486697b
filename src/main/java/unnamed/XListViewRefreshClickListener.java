/*
 * Starts the XListView's load-more on a click of whatever view this listener is attached to.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3368379.component.XListView;

public final class XListViewRefreshClickListener implements View.OnClickListener {
	
	/**
	 * {@link XListView} - Lista asociada.
	 */
	private XListView view;

	  /**
	   * Constructor
	   * @param view - {@link XListView}.
	   */
	  public XListViewRefreshClickListener( XListView view ) {
	    this.view = view;
	  }

	@Override
	public final void onClick(View clickedView) {
		  view.startLoadMore();
	}
}
