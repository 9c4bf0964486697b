/*
 * Robolectric tests that drive the map and card screens the way a user reaches them. Each test
 * opens a launcher cell, checks which activity the returned Intent targets and builds that
 * activity from the same Intent. It then asserts on the activity's map, markers, buttons or the
 * Intents it starts. Expected titles and card fields are read back from StandIn.state() instead of
 * being written into the test, so the assertions follow whatever data that state holds. setUp and
 * tearDown wrap every test in StandIn.start() and StandIn.settle().
 */
package cn.ralrotra.client3368379;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client3368379.view.CListGMapView;
import cn.ralrotra.client3368379.view.CListMapView;

import unnamed.ActionType;

@RunWith(RobolectricTestRunner.class)
public class MapsTest
{
	@Before
	public void setUp() throws Exception
	{
		StandIn.start();
		// commit() writes the settings preference synchronously, so NotifyLastID already holds
		// "99" before any activity built in the test reads it.
		RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit().putString("NotifyLastID", "99").commit();
	}

	@After
	public void tearDown() throws Exception
	{
		StandIn.settle();
	}

	/**
	 * Clicks the launcher's cell of the action type and returns the screen that it starts.
	 */
	private static Intent openCell(int type) throws Exception
	{
		return StandIn.clickCell(StandIn.launcher(), type);
	}

	/**
	 * Returns the Google map screen only once its map holds two markers, so callers act on a map
	 * whose places have loaded; the class check fails the test early if the cell starts a
	 * different screen.
	 */
	private static CListGMapView googleMap() throws Exception
	{
		Intent intent = openCell(ActionType.GOOGLE_MAP);
		assertEquals(CListGMapView.class.getName(), intent.getComponent().getClassName());
		CListGMapView activity = Robolectric.buildActivity(CListGMapView.class, intent).setup().get();
		StandIn.await(() -> CListGMapView.getMap(activity).markers.size() == 2);
		return activity;
	}

	private static void clickLocate(CListGMapView activity)
	{
		CListGMapView.getLocateButton(activity).performClick();
		// Idling the main looper runs the work posted by the click before the caller asserts on
		// the map or on started Intents.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static LocationManager locationManager()
	{
		return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
	}

	@Test
	public void mapListMarksThePlacesAndHandsPauseAndRestoreToTheMap() throws Exception
	{
		Intent intent = openCell(ActionType.MAP_LIST);
		assertEquals(CListMapView.class.getName(), intent.getComponent().getClassName());
		ActivityController<CListMapView> controller = Robolectric.buildActivity(CListMapView.class, intent).setup();
		// After two marks appear, the second title shown must equal the Title at index 1 of the
		// Places array "41", so the marks follow the array order.
		StandIn.await(() -> CListMapView.getMapView().marks.size() == 2);
		assertEquals(StandIn.state().getJSONObject("Places").getJSONArray("41").getJSONObject(1).getString("Title"), CListMapView.getMapView().titles.get(1));
		controller.pause();
		assertTrue(CListMapView.getMapView().paused);
		// A fresh Bundle given to setup() serves as the saved instance state; assertSame proves
		// the map view receives that same object.
		Bundle state = new Bundle();
		Robolectric.buildActivity(CListMapView.class, intent).setup(state);
		assertSame(state, CListMapView.getMapView().restoredState);
	}

	@Test
	public void mapErrorsToastTheMapErrorAndAPermissionErrorClearsTheFlag() throws Exception
	{
		MyApplication application = MyApplication.instance;
		String text = application.getString(R.string.map_error);
		// Network state 2 toasts the map error but leaves permissionGranted true, while permission
		// state 0 toasts the same text and clears the flag; ShadowToast.reset() between them makes
		// the second check see a new toast.
		application.mapManager.listener.onGetNetworkState(2);
		assertEquals(text, ShadowToast.getTextOfLatestToast());
		assertTrue(application.permissionGranted);
		ShadowToast.reset();
		application.mapManager.listener.onGetPermissionState(0);
		assertEquals(text, ShadowToast.getTextOfLatestToast());
		assertFalse(application.permissionGranted);
	}

	@Test
	public void anotherPermissionCodeIsOnlyLogged() throws Exception
	{
		// Permission code 300 raises no toast and leaves permissionGranted true.
		MyApplication.instance.mapManager.listener.onGetPermissionState(300);
		assertNull(ShadowToast.getTextOfLatestToast());
		assertTrue(MyApplication.instance.permissionGranted);
	}

	@Test
	public void locateWithLocationOffOpensTheSettingsAndLeavesTheLayerOn() throws Exception
	{
		// Both the GPS and network providers are disabled before the screen opens, so the locate
		// click finds no location source.
		shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		shadowOf(locationManager()).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		CListGMapView activity = googleMap();
		clickLocate(activity);
		// The click must start the location source settings screen, and the map's my-location
		// layer stays on afterwards.
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, StandIn.awaitStarted(activity).getAction());
		assertTrue(CListGMapView.getMap(activity).isMyLocationEnabled());
	}

	@Test
	public void locateMovesToTheFixAndASecondClickTurnsAllOff() throws Exception
	{
		// Both location permissions are granted and a GPS fix at 30.5, 114.3 is simulated before
		// the screen is built, so the first locate click has a known position.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(30.5);
		fix.setLongitude(114.3);
		shadowOf(locationManager()).simulateLocation(fix);
		CListGMapView activity = googleMap();
		GoogleMap map = CListGMapView.getMap(activity);
		clickLocate(activity);
		// One click turns on the my-location layer, the compass and the located flag, and sets the
		// button background from the locationed drawable.
		assertTrue(map.isMyLocationEnabled() && map.getUiSettings().isCompassEnabled() && CListGMapView.isLocated(activity));
		assertEquals(shadowOf(activity.getResources().getDrawable(R.drawable.locationed)).getCreatedFromResId(), shadowOf(CListGMapView.getLocateButton(activity).getBackground()).getCreatedFromResId());
		// The camera must be centred on the fix to within 1e-9 degrees, at a zoom of exactly 14.
		assertEquals(30.5, map.camera.target.latitude, 1e-9);
		assertEquals(114.3, map.camera.target.longitude, 1e-9);
		assertEquals(14f, map.camera.zoom, 0f);
		// A second click turns all three back off and restores the location drawable.
		clickLocate(activity);
		assertFalse(map.isMyLocationEnabled() || map.getUiSettings().isCompassEnabled() || CListGMapView.isLocated(activity));
		assertEquals(R.drawable.location, shadowOf(CListGMapView.getLocateButton(activity).getBackground()).getCreatedFromResId());
	}

	@Test
	public void cardShowsItsTextsAndThePhoneBarDials() throws Exception
	{
		Intent intent = openCell(ActionType.MAP_CARD);
		assertEquals(MapCardActivity.class.getName(), intent.getComponent().getClassName());
		MapCardActivity activity = Robolectric.buildActivity(MapCardActivity.class, intent).setup().get();
		// Once card info has loaded, each text view is compared with the matching field of the
		// Cards entry "43" in StandIn.state().
		StandIn.await(() -> MapCardActivity.getCardInfo(activity) != null);
		JSONObject card = StandIn.state().getJSONObject("Cards").getJSONObject("43");
		assertEquals(card.getString("Name"), ((TextView) activity.findViewById(R.id.title)).getText().toString());
		assertEquals(card.getString("Email"), ((TextView) activity.findViewById(R.id.card_email)).getText().toString());
		assertEquals(card.getString("QQ"), ((TextView) activity.findViewById(R.id.card_qq)).getText().toString());
		assertEquals(card.getString("Phone"), ((TextView) activity.findViewById(R.id.card_phone)).getText().toString());
		assertEquals(card.getString("Name"), activity.titleText.getText().toString());
		// The phone bar must start ACTION_DIAL with a tel: URI built from the same Phone value.
		activity.findViewById(R.id.card_phone_bar).performClick();
		Intent dial = StandIn.awaitStarted(activity);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:" + card.getString("Phone"), dial.getDataString());
	}
}
