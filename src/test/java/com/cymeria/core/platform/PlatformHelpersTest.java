/*
 * Calls the engine-facing platform helpers from a launched SgiActivity and checks their effects
 * through Robolectric shadows. It covers clipboard text, device facts compared with the activity
 * and Build, the rating prompt's completion call to the engine, and GPSLocationService with and
 * without an enabled provider.
 */
package com.cymeria.core.platform;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Looper;

import com.cymeria.engine.EngineCalls;
import com.cymeria.engine.framework.Launched;
import com.cymeria.engine.framework.SgiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PlatformHelpersTest
{
	@Test
	public void clipboardGetsTheText()
	{
		SgiActivity activity = Launched.launchedAndQuiet();

		// The text is read back from the first item of the primary clip, so it must be stored as
		// plain text.
		ClipboardHelper.SetClipboardText("board 7x7, 3 mines");

		ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
		assertEquals("board 7x7, 3 mines", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
	}

	@Test
	public void deviceFactsComeBack()
	{
		SgiActivity activity = Launched.launchedAndQuiet();

		assertEquals(activity.getFilesDir().getAbsolutePath(), DeviceInfoHelper.GetInternalFilesDirectory());
		assertEquals(activity.getCacheDir().getAbsolutePath(), DeviceInfoHelper.GetInternalCacheDirectory());
		assertEquals(1, DeviceInfoHelper.GetPackageVersionCode());
		assertEquals("1.0", DeviceInfoHelper.GetPackageVersionName());
		assertEquals(Build.MODEL, DeviceInfoHelper.GetModelName());
		// RAM size and core count depend on the host, so only their lower bounds are checked.
		assertTrue(DeviceInfoHelper.GetTotalRamKB() > 0);
		assertTrue(DeviceInfoHelper.GetDeviceCoreCount() >= 1);
	}

	@Test
	public void reviewPromptCompletesToTheEngine()
	{
		Launched.launchedAndQuiet();

		RateAndReview.TryShowInAppRatingPrompt();
		// The review flow completes through the main looper, so the looper must be idled before
		// the completion call shows up in the record.
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(EngineCalls.has(EngineCalls.take(), "Native_TryShowInAppRatingPromptComplete(0)"));
	}

	@Test
	public void locationPollingGivesTheLastKnownFix()
	{
		SgiActivity activity = Launched.launchedAndQuiet();
		// The permission, the enabled GPS provider and its last known location are all set up
		// before start is called.
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		LocationManager locations = activity.getSystemService(LocationManager.class);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(48.5);
		fix.setLongitude(2.25);
		fix.setAccuracy(12);
		shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

		GPSLocationService service = new GPSLocationService();
		service.start();

		// getLocation writes latitude, longitude and accuracy into the three slots of the caller's
		// array, here 48.5, 2.25 and 12.
		float[] where = new float[3];
		service.getLocation(where);
		assertArrayEquals(new float[] { 48.5f, 2.25f, 12f }, where, 0f);
		assertTrue(service.isActive());
	}

	@Test
	public void withNoLocationProviderOnThePlayerIsAskedToTurnOneOn()
	{
		SgiActivity activity = Launched.launchedAndQuiet();
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
		LocationManager locations = activity.getSystemService(LocationManager.class);
		// Turns off every provider the manager knows, so the service finds no hardware to read
		// from.
		for (String provider : locations.getAllProviders())
		{
			shadowOf(locations).setProviderEnabled(provider, false);
		}

		GPSLocationService service = new GPSLocationService();
		service.start();

		assertFalse(service.isHardwareEnabled());
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		float[] where = new float[3];
		service.getLocation(where);
		// With no provider on, getLocation leaves all three slots of the array at zero.
		assertArrayEquals(new float[3], where, 0f);
	}
}
