package unnamed;

import cn.ralrotra.client3368379.view.ActionView;

/**
 * Refresh callback that sets the activity header to the group's title.
 */
public final class ActionCallback implements RefreshCallback {
	/**
	 * {@link ActionView} - Referencia a la clase 
	 */
	private ActionView view;
	/**
	 * {@link ActionGroup} - Grupo de items.
	 */
	private ActionGroup result;

	/**
	 * Constructor
	 * @param view - clase {@link ActionView}
	 * @param result - {@link ActionGroup}
	 */
	public ActionCallback( ActionView view, ActionGroup result ) {
		super();
		this.view = view;
		this.result = result;
	}

	/**
	 * Muestra el título del grupo en la actividad.
	 */
	@Override
	public final void refresh() {
		// A null title leaves the current header unchanged.
		if (this.result.title != null)
			ActionView.getActivity(this.view).setHeaderTitle(this.result.title, null);
	}
	
}
