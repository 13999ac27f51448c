/*
 * Drives a launched SgiActivity through the platform callbacks it overrides and checks which
 * engine calls each one produces, mostly through the list EngineCalls.take() returns. The tests
 * cover launch and surface building, lifecycle order, app links, the per-class component registry,
 * permissions, display facts, multi-touch, the soft keyboard and sensors. Each test starts from
 * Launched.launch or Launched.launchedAndQuiet and drains EngineCalls before the step under test,
 * so calls made earlier are not counted.
 */
package com.cymeria.engine.framework;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.display.DisplayManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.cymeria.core.platform.SensorListener;
import com.cymeria.engine.EngineCalls;
import com.cymeria.engine.R;
import com.cymeria.engine.gui.accessibility.SgiAccessView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SgiActivityTest
{
	@Test
	public void launchLoadsTheEngineAndBuildsTheSurface()
	{
		// The CMDArgs extra becomes the engine's command line, so the LoadCode record must show
		// "-level 3".
		Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("CMDArgs", "-level 3");
		SgiActivity activity = Launched.launch(intent).get();

		assertEquals("sgiengine", activity.getString(R.string.lib_name));
		assertTrue(SgiActivity.IsNativeCodeLoaded());
		List<String> calls = EngineCalls.take();
		assertTrue(calls.toString(), EngineCalls.has(calls, "Native_LoadCode(commandLine=-level 3, assets=yes, bundle=-1)"));
		// The access view's parent is the root layout: child 0 is the drawing surface and child 1
		// is the accessibility layer above it.
		ViewGroup root = (ViewGroup) activity.GetAccessView().getParent();
		assertTrue(root.getChildAt(0) instanceof SurfaceView);
		assertTrue(root.getChildAt(1) instanceof SgiAccessView);
		assertNotNull(activity.GetInputHandler());
	}

	@Test
	public void lifecycleAndSurfaceReachTheEngine()
	{
		ActivityController<SgiActivity> controller = Launched.launch();
		SgiActivity activity = controller.get();
		// The component is registered before start and resume, so its record gets onResume,
		// onPause and onStop. The take() below throws away the calls made while registering.
		activity.InitializeActivityComponent(RecordingComponent.class.getName(), false);
		RecordingComponent component = (RecordingComponent) activity.GetActivityComponent(RecordingComponent.class.getName());
		EngineCalls.take();

		controller.start().resume();
		SurfaceView surface = (SurfaceView) ((ViewGroup) activity.GetAccessView().getParent()).getChildAt(0);
		// The holder callbacks are called by hand, in the order a surface goes through them.
		activity.surfaceCreated(surface.getHolder());
		activity.surfaceChanged(surface.getHolder(), 1, 640, 480);
		activity.surfaceRedrawNeeded(surface.getHolder());
		activity.surfaceDestroyed(surface.getHolder());
		activity.onWindowFocusChanged(true);
		activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE);
		Bundle saved = new Bundle();
		activity.onSaveInstanceState(saved);
		activity.onBackPressed();
		controller.pause().stop();

		List<String> calls = EngineCalls.take();
		String[] expected = { "Native_OnStart", "Native_OnResume", "Native_OnSurfaceCreated", "Native_OnSurfaceChanged",
				"Native_OnSurfaceRedrawNeeded", "Native_OnSurfaceDestroyed", "Native_OnWindowFocusChanged",
				"Native_OnTrimMemory", "Native_OnSaveInstanceState", "Native_OnBackPressed", "Native_OnPause", "Native_OnStop" };
		// Subsequence match: walks the calls once and advances at on each call that starts with
		// the next expected name. Other calls may sit between them, but the order must hold; at
		// reaches 12 only if every name appears in this order.
		int at = 0;
		for (String call : calls) {
			if (at < expected.length && call.startsWith(expected[at])) {
				at++;
			}
		}
		assertEquals(calls.toString(), expected.length, at);
		// The format, width and height arguments 1, 640 and 480 must reach the engine unchanged.
		assertTrue(EngineCalls.has(calls, "Native_OnSurfaceChanged(") && calls.stream().anyMatch(c -> c.endsWith(", 1, 640, 480)")));
		// The engine's saved state is expected in the bundle under this key.
		assertNotNull(saved.getByteArray("android:native_state"));
		assertEquals(Arrays.asList("Initialize false", "onResume", "onPause", "onStop"), component.calls);
		// After pause and stop the activity no longer reports itself visible.
		assertFalse(activity.IsActivityVisible());
	}

	@Test
	public void appLinksReachTheEngineAndListeners()
	{
		SgiActivity activity = Launched.launchedAndQuiet();
		Intent[] heard = new Intent[1];
		// The listener keeps whatever intent it is given last in heard[0].
		activity.AddListener(new SgiActivity.SgiActivityListener() {
			@Override public boolean onActivityResult(int requestCode, int resultCode, Intent data) { return false; }
			@Override public void onNewIntent(Intent intent) { heard[0] = intent; }
			@Override public void onPause() { }
			@Override public void onResume() { }
		});

		Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.test/invite?code=42"));
		activity.onNewIntent(link);
		// A VIEW intent with no data URI is expected to give no app-link call, which is why
		// exactly one Native_OnAppLinkReceived is counted below.
		activity.onNewIntent(new Intent(Intent.ACTION_VIEW));

		List<String> calls = EngineCalls.take();
		assertEquals(1, calls.stream().filter(c -> c.startsWith("Native_OnAppLinkReceived")).count());
		assertTrue(calls.contains("Native_OnAppLinkReceived(https://example.test/invite?code=42)"));
		assertNotNull(heard[0]);
	}

	@Test
	public void componentRegistryKeepsOneInstancePerClass()
	{
		SgiActivity activity = Launched.launchedAndQuiet();
		String name = RecordingComponent.class.getName();

		// Returns true only when the instance is first created; a second Initialize for the same
		// class returns false and leaves the first instance in place.
		assertTrue(activity.InitializeActivityComponent(name, true));
		RecordingComponent component = (RecordingComponent) activity.GetActivityComponent(name);
		assertFalse(activity.InitializeActivityComponent(name, false));
		assertSame(component, activity.GetActivityComponent(name));
		// String is not an ActivityComponent, and the second name has no class; both are refused
		// with false rather than an exception.
		assertFalse(activity.InitializeActivityComponent(String.class.getName(), false));
		assertFalse(activity.InitializeActivityComponent("com.cymeria.NoSuchComponent", false));

		// The result is passed on to registered components, which is why "onActivityResult 5"
		// appears in the record.
		activity.onActivityResult(5, 0, null);
		assertTrue(activity.ShutdownActivityComponent(name));
		assertNull(activity.GetActivityComponent(name));
		// Shutting down a component that is no longer registered reports false.
		assertFalse(activity.ShutdownActivityComponent(name));
		// The flag given to InitializeActivityComponent reaches Initialize, and the refused second
		// Initialize adds no entry.
		assertEquals(Arrays.asList("Initialize true", "onActivityResult 5", "Shutdown"), component.calls);
	}

	@Test
	public void permissionsAreRequestedAndTheResultReachesTheEngine()
	{
		SgiActivity activity = Launched.launchedAndQuiet();
		assertFalse(activity.CheckSelfPermission(Manifest.permission.CAMERA));
		// The grant is made on the application's shadow, and CheckSelfPermission sees it from
		// there.
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		assertTrue(activity.CheckSelfPermission(Manifest.permission.CAMERA));

		activity.RequestPermissionsAsync(new String[] { Manifest.permission.ACCESS_FINE_LOCATION }, 7);
		assertArrayEquals(new String[] { Manifest.permission.ACCESS_FINE_LOCATION }, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
		// The record is expected to end with the request code followed by 1 for this single
		// granted result, and by 0 for the empty result of request 8.
		activity.onRequestPermissionsResult(7, new String[] { Manifest.permission.ACCESS_FINE_LOCATION }, new int[] { PackageManager.PERMISSION_GRANTED });
		activity.onRequestPermissionsResult(8, new String[0], new int[0]);

		List<String> calls = EngineCalls.take();
		assertTrue(calls.toString(), calls.stream().anyMatch(c -> c.startsWith("Native_OnRequestPermissionsResult(") && c.endsWith(", 7, 1)")));
		assertTrue(calls.stream().anyMatch(c -> c.startsWith("Native_OnRequestPermissionsResult(") && c.endsWith(", 8, 0)")));

		// On a fresh launch the first-notification flag starts true, and
		// SetFirstNotificationPermissionRequest clears it.
		assertTrue(activity.IsFirstNotificationPermissionRequest());
		activity.SetFirstNotificationPermissionRequest();
		assertFalse(activity.IsFirstNotificationPermissionRequest());
	}

	@Test
	public void displayFactsComeBack()
	{
		SgiActivity activity = Launched.launchedAndQuiet();
		assertEquals(activity.getResources().getDisplayMetrics().density, activity.GetDisplayMetricsDensity(), 0f);
		assertEquals(activity.getResources().getConfiguration().densityDpi, activity.GetDisplayMetricsDpi());
		assertTrue(activity.GetScreenLayoutSize() > 0);
		// The default display is expected to report one rate, 60.
		assertEquals(60, activity.GetSupportedRefreshRates()[0]);
		assertFalse(activity.IsDualScreenDevice());
		assertFalse(activity.IsAppSpanned());
		// With no display cutout, all four mask values are -1.
		assertArrayEquals(new int[] { -1, -1, -1, -1 }, activity.GetDisplayMask());
	}

	@Test
	public void aRefreshRateThatSeveralModesShareIsReportedOnce()
	{
		SgiActivity activity = Launched.launchedAndQuiet();
		Display.Mode active = activity.getSystemService(DisplayManager.class).getDisplay(0).getMode();
		// Adds a second mode that matches the active one except for its id, so two modes share one
		// refresh rate; the list must still hold 60 only once.
		ShadowDisplayManager.setSupportedModes(0, active, new Display.Mode(active.getModeId() + 1,
				active.getPhysicalWidth(), active.getPhysicalHeight(), active.getRefreshRate()));
		assertArrayEquals(new int[] { 60 }, activity.GetSupportedRefreshRates());
	}

	@Test
	public void touchesReachTheEngineOnePointerAtATimeWhenASecondFingerComesAndGoes()
	{
		SgiActivity activity = Launched.launchedAndQuiet();
		SurfaceView surface = (SurfaceView) ((ViewGroup) activity.GetAccessView().getParent()).getChildAt(0);
		surface.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 1));
		// ACTION_POINTER_DOWN with pointer index 1 packed above ACTION_POINTER_INDEX_SHIFT: the
		// second finger goes down.
		surface.onTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2));
		surface.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 2));
		// POINTER_UP with no index bits means index 0, so pointer 0 lifts while both are down.
		surface.onTouchEvent(touch(MotionEvent.ACTION_POINTER_UP, 2));
		// Each record is (action, pointer id, x, y). DOWN (0) is sent for pointer 0, POINTER_DOWN
		// (5) only for the new pointer 1, MOVE (2) once for each pointer, and POINTER_UP (6) only
		// for the pointer at index 0.
		assertEquals(Arrays.asList("Native_OnTouch(0, 0, 10.0, 20.0)", "Native_OnTouch(5, 1, 30.0, 40.0)",
				"Native_OnTouch(2, 0, 10.0, 20.0)", "Native_OnTouch(2, 1, 30.0, 40.0)", "Native_OnTouch(6, 0, 10.0, 20.0)"),
				EngineCalls.take());
	}

	// A touch with the given action of the first pointers of two: id 0 at (10, 20), id 1 at (30, 40).
	private static MotionEvent touch(int action, int pointerCount)
	{
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[pointerCount];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointerCount];
		for (int i = 0; i < pointerCount; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = 10 + 20 * i;
			coords[i].y = 20 + 20 * i;
		}
		long now = SystemClock.uptimeMillis();
		// Down time and event time are both now; meta state, button state, device, edge flags,
		// source and flags are 0, and both precisions are 1.
		return MotionEvent.obtain(now, now, action, pointerCount, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
	}

	@Test
	public void keyboardFollowsItsTarget()
	{
		SgiActivity activity = Launched.launchedAndQuiet();
		InputMethodManager imm = activity.GetInputMethodManager();
		// With no redirect target, the keyboard is shown and hidden for the activity itself.
		activity.DisplayVirtualKeyboard(true);
		assertTrue(shadowOf(imm).isSoftInputVisible());
		activity.DisplayVirtualKeyboard(false);
		assertFalse(shadowOf(imm).isSoftInputVisible());

		View field = new View(activity);
		activity.setVirtualKeyboardRedirected(field);
		activity.DisplayVirtualKeyboard(true);
		// Removing a view that is not the redirect target is expected to change nothing; removing
		// the target then leaves the keyboard still showing.
		activity.removeVirtualKeyboardRedirected(new View(activity));
		activity.removeVirtualKeyboardRedirected(field);
		assertTrue(shadowOf(imm).isSoftInputVisible());
	}

	@Test
	public void sensorsRunWhileTheActivityDoes()
	{
		ActivityController<SgiActivity> controller = Launched.launch();
		SgiActivity activity = controller.get();
		controller.start().resume();
		ShadowSensorManager sensors = shadowOf((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE));
		// The accelerometer is added before InitSensors, so it can register for it.
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		sensors.addSensor(accelerometer);

		SensorListener listener = activity.InitSensors();
		assertTrue(sensors.hasListener(listener, accelerometer));
		EngineCalls.take();
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
				.setValues(new float[] { 0.5f, 9.81f, 0f }).setTimestamp(42).build());
		// Type 1 is TYPE_ACCELEROMETER; the values are recorded to two decimals and the timestamp
		// passes through unchanged.
		assertTrue(EngineCalls.take().contains("Native_OnSensorChanged(1, 0.50, 9.81, 0.00, 42)"));

		// Pausing unregisters the same listener and resuming registers it again; ShutSensors
		// unregisters it outright.
		controller.pause();
		assertFalse(sensors.hasListener(listener, accelerometer));
		controller.resume();
		assertTrue(sensors.hasListener(listener, accelerometer));
		activity.ShutSensors();
		assertFalse(sensors.hasListener(listener, accelerometer));
	}
}
