/*
 * Stand-in for the Google Maps Android API's CameraUpdate, which Maven Central does not serve:
 * it keeps the target and zoom that it moves the camera to.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate
{
	public final LatLng target;

	public final float zoom;

	CameraUpdate(LatLng target, float zoom)
	{
		this.target = target;
		this.zoom = zoom;
	}
}
