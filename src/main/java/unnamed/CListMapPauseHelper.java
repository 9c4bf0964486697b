/*
 * Pauses the map view that CListMapView exposes statically; the constructor argument is not kept.
 */
package unnamed;

import cn.ralrotra.client3368379.view.CListMapView;

public class CListMapPauseHelper {

	public CListMapPauseHelper(CListMapView view) {
	}

	public void pauseMap() {
		CListMapView.getMapView().onPause();
	}
}
