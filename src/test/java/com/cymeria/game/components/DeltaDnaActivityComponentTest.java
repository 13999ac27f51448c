/*
 * Sets up the DeltaDNA component through the activity and reads DDNA's fields by reflection.
 * Events that are built with typed parameters are recorded only between StartSdk and StopSdk.
 * Under a zh-rCN locale both consent fields become false instead of staying null.
 */
package com.cymeria.game.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cymeria.engine.framework.Launched;
import com.cymeria.engine.framework.SgiActivity;
import com.deltadna.android.sdk.DDNA;
import com.deltadna.android.sdk.Event;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DeltaDnaActivityComponentTest
{
	private static final String NAME = DeltaDnaActivityComponent.class.getName();

	/**
	 * Registers and configures a component on a fresh launch. Idling the main looper lets the work
	 * Configure queued finish before a test reads DDNA's state.
	 */
	private static DeltaDnaActivityComponent configured()
	{
		SgiActivity activity = Launched.launchedAndQuiet();
		assertTrue(activity.InitializeActivityComponent(NAME, false));
		DeltaDnaActivityComponent deltaDna = (DeltaDnaActivityComponent) activity.GetActivityComponent(NAME);
		deltaDna.Configure("env-key", "https://collect.test/c", "https://engage.test/e", "1.0", "hash-secret");
		shadowOf(Looper.getMainLooper()).idle();
		return deltaDna;
	}

	@Test
	public void recordsEventsOnlyWhileStarted()
	{
		DeltaDnaActivityComponent deltaDna = configured();
		// Outside the zh-rCN locale the consent field stays unset.
		assertNull(ReflectionHelpers.getField(DDNA.instance(), "m_piplUseConsent"));

		deltaDna.StartSdk("player-7");
		Event won = deltaDna.MakeEvent("boardCleared");
		// One parameter of each kind (long, float, String, boolean) is added; the recorded event
		// keeps them in the order they were added.
		deltaDna.EventPutParam(won, "level", 3L);
		deltaDna.EventPutParam(won, "seconds", 41.5f);
		deltaDna.EventPutParam(won, "mode", "expert");
		deltaDna.EventPutParam(won, "flagged", true);
		deltaDna.RecordEvent(won);
		deltaDna.StopSdk();
		// Sent after StopSdk, so it must not appear in m_events.
		deltaDna.RecordEventSimple("afterStop");

		assertFalse(DDNA.instance().isStarted());
		// Only the one event recorded while started is kept, with its four parameters as given.
		assertEquals("[boardCleared{level=3, seconds=41.5, mode=expert, flagged=true}]",
			ReflectionHelpers.getField(DDNA.instance(), "m_events").toString());
	}

	@Test
	@Config(qualifiers = "zh-rCN")
	public void whereConsentIsRequiredItIsRecordedAsNotGiven()
	{
		configured();

		assertEquals(false, ReflectionHelpers.getField(DDNA.instance(), "m_piplUseConsent"));
		assertEquals(false, ReflectionHelpers.getField(DDNA.instance(), "m_piplExportConsent"));
	}
}
