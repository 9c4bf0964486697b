/*
 * Stand-in for the Baidu map SDK 2.x map view, which no registry serves: a plain view without
 * tiles that keeps its marks, whether it is paused and the state it was restored from.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

public class MapView extends View
{
	public final ArrayList<String> titles = new ArrayList<String>();

	public final ArrayList<double[]> marks = new ArrayList<double[]>();

	public boolean paused;

	public Bundle restoredState;

	public MapView(Context context)
	{
		super(context);
	}

	public void addMark(String title, double latitude, double longitude)
	{
		titles.add(title);
		marks.add(new double[] { latitude, longitude });
	}

	public void onPause()
	{
		paused = true;
	}

	public void onRestoreInstanceState(Bundle state)
	{
		restoredState = state;
	}
}
