package com.cymeria.netflixsvc.components;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cymeria.engine.EngineCalls;
import com.cymeria.engine.framework.Launched;
import com.cymeria.engine.framework.SgiActivity;
import com.netflix.nfgsdk.internal.TestCredentials;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's SDK calls, through NetflixGames and the platform it starts. The tests begin behind the hidden
 * names (the client credentials and the agents' names are the tests' own); nobody is signed in here (the
 * sign-in stops where every server call does), so the player's jobs end with PLAYER_NOT_SELECTED.
 */
@RunWith(RobolectricTestRunner.class)
public class NetflixSdkActivityComponentTest
{
	private static final String NAME = NetflixSdkActivityComponent.class.getName();

	/** The engine calls made until one starts with the given text. */
	private static List<String> until(String prefix) throws InterruptedException
	{
		List<String> calls = new ArrayList<>();
		for (int i = 0; i < 300 && !EngineCalls.has(calls, prefix); i++)
		{
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
			calls.addAll(EngineCalls.take());
		}
		return calls;
	}

	@Test
	public void startsTheSdkAndEndsThePlayersJobsWithNobodySignedIn() throws Exception
	{
		TestCredentials.install();
		SgiActivity activity = Launched.launchedAndQuiet();
		assertTrue(activity.InitializeActivityComponent(NAME, false));
		NetflixSdkActivityComponent sdk = (NetflixSdkActivityComponent) activity.GetActivityComponent(NAME);

		assertTrue(sdk.Startup(7));
		assertTrue(until("Native_OnSdkVersion").contains("Native_OnSdkVersion(7, 1.3.1+11.38d15864)"));

		sdk.RequestPlayerAccess();
		assertTrue(until("Native_OnRequestPlayerAccessComplete").contains("Native_OnRequestPlayerAccessComplete(7, -3, null, null)"));

		sdk.GetSlotIds();
		assertTrue(until("Native_OnGetSlotIds").contains("Native_OnGetSlotIds(7, -3, null)"));

		sdk.SaveSlot("slot1", 2, new byte[] {1, 2});
		assertTrue(until("Native_OnSaveSlot").contains("Native_OnSaveSlotError(7, 2, -3)"));
	}
}
