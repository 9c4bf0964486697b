/*
 * Stand-in for the old Google Play services LocationClient, which Maven Central does not serve:
 * its last location is the LocationManager's last known fix (GPS first, then network).
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public class LocationClient
{
	private final LocationManager manager;

	private boolean connected;

	public LocationClient(Context context)
	{
		manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public void connect()
	{
		connected = true;
	}

	public boolean isConnected()
	{
		return connected;
	}

	public Location getLastLocation()
	{
		Location fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		return fix != null ? fix : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
	}
}
