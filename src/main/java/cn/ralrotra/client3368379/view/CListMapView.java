/*
 * Opens a Baidu map for the ActionItem passed in the intent and adds a mark for each place that
 * MapPlacesTask reports; restoring and pausing are handed to helper classes.
 */
package cn.ralrotra.client3368379.view;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.mapapi.map.MapView;

import unnamed.ActionItem;
import unnamed.CListMapPauseHelper;
import unnamed.CListMapRestoreHelper;
import unnamed.MapPlacesTask;

/**
 * The places of a map action as marks on the Baidu map.
 */
public class CListMapView extends Activity
{
	/**
	 * Static, so getMapView returns it without an instance; each onCreate replaces it with the
	 * newest screen's map.
	 */
	private static MapView mapView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		setTitle(item.title);
		mapView = new MapView(this);
		setContentView(mapView);
		new MapPlacesTask(this, item)
		{
			protected void addMark(String title, double latitude, double longitude)
			{
				mapView.addMark(title, latitude, longitude);
			}
		}.execute();
	}

	public static MapView getMapView()
	{
		return mapView;
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState)
	{
		super.onRestoreInstanceState(savedInstanceState);
		// Runs after the superclass restore, with the same saved bundle.
		new CListMapRestoreHelper(this).restoreMapState(savedInstanceState);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		new CListMapPauseHelper(this).pauseMap();
	}
}
