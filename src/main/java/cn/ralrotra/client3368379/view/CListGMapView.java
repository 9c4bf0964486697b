/*
 * Opens a Google map for the ActionItem passed in the intent and marks each place that
 * MapPlacesTask reports through its addMark hook. The location client is connected at creation.
 * The locate button's listener and other code reach the map, button, client and located flag
 * through static accessors.
 */
package cn.ralrotra.client3368379.view;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.google.android.gms.location.LocationClient;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import cn.ralrotra.client3368379.R;
import unnamed.ActionItem;
import unnamed.MapLocateClickListener;
import unnamed.MapPlacesTask;

/**
 * The places of a map action as marks on the Google map, with a button for the my-location layer.
 */
public class CListGMapView extends Activity
{
	public Handler handler = new Handler();

	private boolean located;

	private GoogleMap map;

	private View locateButton;

	private LocationClient locationClient;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The intent must carry a serializable ActionItem under "ActionItem"; otherwise item is
		// null and item.title throws NullPointerException.
		ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		setTitle(item.title);
		setContentView(R.layout.gmap);
		// Requires the layout gmap to contain a MapView with id gmap and a view with id
		// gmap_locate.
		map = ((MapView) findViewById(R.id.gmap)).getMap();
		locateButton = findViewById(R.id.gmap_locate);
		locateButton.setOnClickListener(new MapLocateClickListener(this));
		locationClient = new LocationClient(this);
		locationClient.connect();
		new MapPlacesTask(this, item)
		{
			protected void addMark(String title, double latitude, double longitude)
			{
				// Each reported place becomes one titled marker at its latitude and longitude.
				map.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude)).title(title));
			}
		}.execute();
	}

	public static boolean isLocated(CListGMapView v)
	{
		return v.located;
	}

	public static void setLocated(CListGMapView v, boolean value)
	{
		v.located = value;
	}

	/**
	 * Whether location services are on: some location provider is enabled.
	 */
	public static boolean isLocationEnabled(Context context)
	{
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		// True if either the GPS or the network provider is enabled; with both off it gives false.
		return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	}

	public static GoogleMap getMap(CListGMapView v)
	{
		return v.map;
	}

	public static View getLocateButton(CListGMapView v)
	{
		return v.locateButton;
	}

	public static LocationClient getLocationClient(CListGMapView v)
	{
		return v.locationClient;
	}
}
