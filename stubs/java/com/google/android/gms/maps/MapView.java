/*
 * Stand-in for the Google Maps Android API's MapView, which Maven Central does not serve: a plain
 * empty view that gives its GoogleMap.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout
{
	private final GoogleMap map = new GoogleMap();

	public MapView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public GoogleMap getMap()
	{
		return map;
	}
}
