/*
 * Checks rules the activity applies when it passes platform input to the engine. It rewrites
 * permission names on older platform levels, folds memory-trim levels onto four engine levels,
 * names changed configuration fields in a log line, and derives a rotation value from orientation
 * together with display rotation. Each test launches quietly, so EngineCalls.take() returns only
 * the calls the test itself caused.
 */
package com.cymeria.engine.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Build;
import android.view.Display;
import android.view.Surface;

import com.cymeria.engine.EngineCalls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SgiActivityRulesTest
{
	@Test
	public void mediaPermissionsMapToExternalStorageBelowSdk33()
	{
		SgiActivity activity = Launched.launchedAndQuiet();
		String[] media = { Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.CAMERA };
		int sdk = Build.VERSION.SDK_INT;
		// SDK_INT is a static field shared by the whole run, so it is forced to 32 only inside try
		// and put back in finally; otherwise a failed assertion would leave later tests on the
		// wrong level.
		try {
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
			activity.RequestPermissionsAsync(media, 1);
			String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
			// Expected at level 32: each READ_MEDIA_* name becomes READ_EXTERNAL_STORAGE,
			// duplicates are kept, and CAMERA passes unchanged, so four names go out for the four
			// asked.
			assertEquals(List.of(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
					Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA), List.of(asked));
		} finally {
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
		}
		// Back at the real level, the same array is expected to go out untouched.
		activity.RequestPermissionsAsync(media, 2);
		assertEquals(List.of(media), List.of(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
	}

	@Test
	public void trimLevelsMapOntoFourEngineLevels()
	{
		SgiActivity activity = Launched.launchedAndQuiet();
		// Level 7 lies between RUNNING_MODERATE (5) and RUNNING_LOW (10). It is included to show
		// where a value with no constant of its own lands, and it is expected to map to 1.
		int[] levels = { ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN, ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW,
				ComponentCallbacks2.TRIM_MEMORY_BACKGROUND, 7, ComponentCallbacks2.TRIM_MEMORY_MODERATE,
				ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE, ComponentCallbacks2.TRIM_MEMORY_COMPLETE,
				ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL };
		for (int level : levels) {
			activity.onTrimMemory(level);
		}
		List<String> mapped = new ArrayList<>();
		for (String call : EngineCalls.take()) {
			if (call.startsWith("Native_OnTrimMemory(")) {
				// Keeps the text between the last space and the closing parenthesis, which is the
				// final argument: a recorded call ending " 3)" yields "3".
				mapped.add(call.substring(call.lastIndexOf(' ') + 1, call.length() - 1));
			}
		}
		// Eight platform levels in and eight engine levels out, in the same order; only UI_HIDDEN
		// maps to 0, and COMPLETE and RUNNING_CRITICAL both map to 3.
		assertEquals(List.of("0", "1", "1", "1", "2", "2", "3", "3"), mapped);
	}

	@Test
	public void configurationChangesAreLoggedByName()
	{
		SgiActivity activity = Launched.launchedAndQuiet();
		Configuration changed = new Configuration(activity.getResources().getConfiguration());
		// Three fields change at once (orientation flipped, width raised by 100dp, font scale
		// doubled), so the logged list must name all three, in this order.
		changed.orientation = changed.orientation == Configuration.ORIENTATION_PORTRAIT ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT;
		changed.screenWidthDp += 100;
		changed.fontScale *= 2;
		activity.onConfigurationChanged(changed);

		List<String> calls = EngineCalls.take();
		assertTrue(calls.toString(), calls.stream().anyMatch(c -> c.endsWith("changed configurations are 'orientation, screenSize, fontScale')")));
		assertTrue(EngineCalls.has(calls, "Native_OnConfigurationChanged("));
	}

	@Test
	public void rotationDependsOnOrientationAndDisplayRotation()
	{
		SgiActivity activity = Launched.launchedAndQuiet();
		// This is the shadow of Robolectric's default display; setRotation on it changes what
		// GetRotation reads back.
		ShadowDisplay display = shadowOf(ShadowDisplay.getDefaultDisplay());
		Configuration config = activity.getResources().getConfiguration();
		int[] rotations = { Surface.ROTATION_0, Surface.ROTATION_90, Surface.ROTATION_180, Surface.ROTATION_270 };
		List<Integer> results = new ArrayList<>();
		// Eight readings in all: landscape and then portrait, each over rotations 0, 90, 180 and
		// 270.
		for (int orientation : new int[] { Configuration.ORIENTATION_LANDSCAPE, Configuration.ORIENTATION_PORTRAIT }) {
			config.orientation = orientation;
			for (int rotation : rotations) {
				display.setRotation(rotation);
				results.add(activity.GetRotation());
			}
		}
		// Landscape gives 0 for ROTATION_0 and ROTATION_90 and 2 for 180 and 270; portrait gives
		// 1, 1, 3, 3. The result therefore depends on the pair, not on rotation alone.
		assertEquals(List.of(0, 0, 2, 2, 1, 1, 3, 3), results);

		EngineCalls.take();
		// The loop left the display at portrait and ROTATION_270, which gives 3. Two change
		// notices with nothing new between them are expected to produce exactly one
		// Native_OnRotationChanged ending in 3.
		activity.onDisplayChanged(Display.DEFAULT_DISPLAY);
		activity.onDisplayChanged(Display.DEFAULT_DISPLAY);
		assertEquals(1, EngineCalls.take().stream().filter(c -> c.endsWith(", 3)") && c.startsWith("Native_OnRotationChanged(")).count());
	}
}
