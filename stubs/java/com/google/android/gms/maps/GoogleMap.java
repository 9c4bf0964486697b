/*
 * Stand-in for the Google Maps Android API's GoogleMap, which Maven Central does not serve: no
 * tiles, no key; it keeps its marks, its my-location layer and the last camera move.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

public final class GoogleMap
{
	public final ArrayList<MarkerOptions> markers = new ArrayList<MarkerOptions>();

	public CameraUpdate camera;

	private boolean myLocationEnabled;

	private final UiSettings uiSettings = new UiSettings();

	public void addMarker(MarkerOptions options)
	{
		markers.add(options);
	}

	public void setMyLocationEnabled(boolean enabled)
	{
		myLocationEnabled = enabled;
	}

	public boolean isMyLocationEnabled()
	{
		return myLocationEnabled;
	}

	public UiSettings getUiSettings()
	{
		return uiSettings;
	}

	public void animateCamera(CameraUpdate update)
	{
		camera = update;
	}
}
