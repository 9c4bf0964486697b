/*
 * Hands a saved-state bundle to the map view obtained statically from CListMapView; the view
 * passed to the constructor is ignored.
 */
package unnamed;

import android.os.Bundle;

import cn.ralrotra.client3368379.view.CListMapView;

public class CListMapRestoreHelper {

	public CListMapRestoreHelper(CListMapView view) {
	}

	public void restoreMapState(Bundle savedInstanceState) {
		CListMapView.getMapView().onRestoreInstanceState(savedInstanceState);
	}

}
