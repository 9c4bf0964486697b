/*
 * Toggles the map's my-location mode. Turning it off disables the location layer and compass,
 * restores the location icon and clears the located flag. Turning it on enables both, shows the
 * locationed icon and sets the flag. If location services are off, it then opens the system
 * location settings, and the flag stays set. Otherwise it animates the camera to the client's last
 * location at zoom 14, provided the client exists, is connected and has a last location.
 */
package unnamed;

import android.content.Intent;
import android.provider.Settings;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.view.CListGMapView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

final class MapLocateRunnable implements Runnable {

	private MapLocateClickListener owner;
	
	MapLocateRunnable(MapLocateClickListener listener)
	{
		owner = listener;
	}

	public final void run() {
        if(CListGMapView.isLocated(owner.mapView))
        {
        	CListGMapView.getMap(owner.mapView).setMyLocationEnabled(false);
        	CListGMapView.getLocateButton(owner.mapView).setBackgroundResource(R.drawable.location);
        	CListGMapView.getMap(owner.mapView).getUiSettings().setCompassEnabled(false);
        	CListGMapView.setLocated(owner.mapView, false);
        }else
        {
        	CListGMapView.getMap(owner.mapView).setMyLocationEnabled(true);
        	CListGMapView.getLocateButton(owner.mapView).setBackgroundResource(R.drawable.locationed);
        	CListGMapView.getMap(owner.mapView).getUiSettings().setCompassEnabled(true);
        	CListGMapView.setLocated(owner.mapView, true);
        	// location services switched off: open the system settings
        	if(!CListGMapView.isLocationEnabled(owner.mapView))
        	{
        		Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                owner.mapView.startActivity(intent);
        	}else
	        {
	        	// All three checks must pass before the move. If any fails, the camera stays where
	        	// it is while my-location stays enabled.
	        	if(CListGMapView.getLocationClient(owner.mapView)!=null&&CListGMapView.getLocationClient(owner.mapView).isConnected()
	        			&&CListGMapView.getLocationClient(owner.mapView).getLastLocation()!=null)
	        		CListGMapView.getMap(owner.mapView).animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(CListGMapView.getLocationClient(owner.mapView).getLastLocation().getLatitude(),CListGMapView.getLocationClient(owner.mapView).getLastLocation().getLongitude()), 14));
	        }
        	
        }
	}

}
