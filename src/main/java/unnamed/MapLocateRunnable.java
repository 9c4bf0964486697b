package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.view.CListGMapView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

/**
 * Switches the my-location layer, the button icon and the compass together, so all three always
 * match the flag stored through CListGMapView.a.
 */
final class MapLocateRunnable implements Runnable {

	private MapLocateClickListener owner;
	
	MapLocateRunnable(MapLocateClickListener listener)
	{
		owner = listener;
	}

	public final void run() {
        // If currently on, turn everything off and store false.
        if(CListGMapView.a(owner.mapView))
        {
        	CListGMapView.b(owner.mapView).setMyLocationEnabled(false);
        	CListGMapView.c(owner.mapView).setBackgroundResource(R.drawable.location);
        	CListGMapView.b(owner.mapView).getUiSettings().setCompassEnabled(false);
        	CListGMapView.a(owner.mapView, false);
        }else
        {
        	// If currently off, turn everything on first, so the layer stays enabled even when the
        	// settings screen opens instead.
        	CListGMapView.b(owner.mapView).setMyLocationEnabled(true);
        	CListGMapView.c(owner.mapView).setBackgroundResource(R.drawable.locationed);
        	CListGMapView.b(owner.mapView).getUiSettings().setCompassEnabled(true);
        	CListGMapView.a(owner.mapView, true);
        	// location services switched off: open the system settings
        	if(!CListGMapView.a((Context)owner.mapView))
        	{
        		Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                owner.mapView.startActivity(intent);
        	}else
	        {
	        	// The camera moves only when a last fix exists, at zoom level 14.
	        	if(CListGMapView.d(owner.mapView)!=null&&CListGMapView.d(owner.mapView).isConnected()
	        			&&CListGMapView.d(owner.mapView).getLastLocation()!=null)
	        		CListGMapView.b(owner.mapView).animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(CListGMapView.d(owner.mapView).getLastLocation().getLatitude(),CListGMapView.d(owner.mapView).getLastLocation().getLongitude()), 14));
	        }
        	
        }
	}

}
