package unnamed;

import cn.ralrotra.client3368379.view.WeShopMessageHistroyListView;

/**
 * Lanza la carga del historial de mensajes en un hilo aparte.
 */
public class HistoryLoader {
	/**
	 * {@link WeShopMessageHistroyListView} - Lista del historial de mensajes.
	 */
	public final WeShopMessageHistroyListView view;

	/**
	 * 
	 * @brief Constructor
	 * @param view {@link WeShopMessageHistroyListView} - Lista de mensajes del historial de mensajes. 
	 */
	public HistoryLoader(WeShopMessageHistroyListView view) {
		super();
		this.view = view;
	}
	
	/**
	 * Inicia la carga en un hilo nuevo.
	 */
	public void load() {
		// Each call starts a new thread, so loads started before an earlier one ends run side by
		// side.
		new Thread(new HistoryLoadRunnable(this)).start();
	}
}
