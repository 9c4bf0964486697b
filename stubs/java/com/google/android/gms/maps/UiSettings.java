/*
 * Stand-in for the Google Maps Android API's UiSettings, which Maven Central does not serve.
 */
package com.google.android.gms.maps;

public final class UiSettings
{
	private boolean compassEnabled;

	public void setCompassEnabled(boolean enabled)
	{
		compassEnabled = enabled;
	}

	public boolean isCompassEnabled()
	{
		return compassEnabled;
	}
}
