/*
 * Registers the AppsFlyer component through the activity and checks effects that show up in the
 * SDK without any network. Start sets the app user id, each event call is turned away and logged,
 * Stop clears the id, and shutting the component down leaves the SDK stopped.
 */
package com.cymeria.game.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.AppsFlyerProperties;
import com.cymeria.engine.framework.Launched;
import com.cymeria.engine.framework.SgiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * AppsFlyer reports over the network, so InitializeAppsFlyer, which sends the launch, is not run
 * here: without its developer key the SDK turns each event away on the device, and says so.
 */
@RunWith(RobolectricTestRunner.class)
public class AppsFlyerActivityComponentTest
{
	private static final String NAME = AppsFlyerActivityComponent.class.getName();

	@Test
	public void setsTheUserIdHandsOnItsEventsAndStops()
	{
		SgiActivity activity = Launched.launchedAndQuiet();
		assertTrue(activity.InitializeActivityComponent(NAME, true));
		AppsFlyerActivityComponent appsFlyer = (AppsFlyerActivityComponent) activity.GetActivityComponent(NAME);
		// Debug logging makes the SDK write its refusal lines to the log, where ShadowLog collects
		// them for the count below.
		AppsFlyerLib.getInstance().setDebugLog(true);

		appsFlyer.Start("player-7");
		assertEquals("player-7", AppsFlyerProperties.getInstance().getString(AppsFlyerProperties.APP_USER_ID));

		appsFlyer.LoginEvent();
		appsFlyer.TutorialCompleteEvent();
		appsFlyer.CustomEvent("board_cleared");
		// Three event calls give three refusal lines.
		assertEquals(3, ShadowLog.getLogs().stream().filter(l -> l.msg.contains("cannot send any event")).count());

		appsFlyer.Stop();
		assertNull(AppsFlyerProperties.getInstance().getString(AppsFlyerProperties.APP_USER_ID));

		assertTrue(activity.ShutdownActivityComponent(NAME));
		// Runs the tasks queued on the main looper before isStopped is checked; the test expects
		// the stop to show only after that.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(AppsFlyerLib.getInstance().isStopped());
	}
}
