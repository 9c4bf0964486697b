/*
 * Opens FileListActivity with the isExtends extra set to true. The intent is built from the
 * clicked view's context, but it is started for result, under request code 3, from the view's
 * activity. That activity therefore receives the picked file result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3368379.FileListActivity;
import cn.ralrotra.client3368379.view.ActionView;

public final class ActionFilePickClickListener implements View.OnClickListener {
	
	/**
	 * {@link ActionView} - Clase.
	 */
	private ActionView view;

	  /**
	   * 
	   * @brief Constructor
	   * @param actionView - Referencia a la clase.
	   */
	  public ActionFilePickClickListener( ActionView actionView )
	  {
	    this.view = actionView;
	  }

	@Override
	public final void onClick(View clickedView) {
		Intent intent = new Intent(clickedView.getContext(), FileListActivity.class);
		intent.putExtra("isExtends", true);
		ActionView.getActivity(this.view).startActivityForResult(intent, 3);
	}
}
