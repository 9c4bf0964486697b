/*
 * Stand-in for the Google Maps Android API's CameraUpdateFactory, which Maven Central does not serve.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory
{
	public static CameraUpdate newLatLngZoom(LatLng target, float zoom)
	{
		return new CameraUpdate(target, zoom);
	}
}
