/*
 * Each click posts a MapLocateRunnable to the map view's handler; the runnable reaches the map
 * view through this listener's field.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3368379.view.CListGMapView;

public final class MapLocateClickListener implements View.OnClickListener {

	public MapLocateClickListener(CListGMapView view)
	{
		mapView = view;
	}
	final CListGMapView mapView;
	
	public final void onClick(View v)
	{
		mapView.handler.post(new MapLocateRunnable(this));
	}
}
