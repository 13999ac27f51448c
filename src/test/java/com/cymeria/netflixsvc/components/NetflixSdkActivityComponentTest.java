package com.cymeria.netflixsvc.components;

import static org.junit.Assert.assertTrue;

import com.cymeria.engine.EngineCalls;
import com.cymeria.engine.framework.Launched;
import com.cymeria.engine.framework.SgiActivity;
import com.netflix.nfgsdk.internal.TestCredentials;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The game's SDK calls, through NetflixGames and the platform it starts. The tests begin behind the hidden
 * names (the client credentials and the agents' names are the tests' own); nobody is signed in here (the
 * sign-in stops where every server call does), so the player's jobs end with PLAYER_NOT_SELECTED.
 */
@RunWith(RobolectricTestRunner.class)
public class NetflixSdkActivityComponentTest
{
	private static final String NAME = NetflixSdkActivityComponent.class.getName();

	@Test
	public void startsTheSdkAndEndsThePlayersJobsWithNobodySignedIn() throws Exception
	{
		TestCredentials.install();
		SgiActivity activity = Launched.launchedAndQuiet();
		assertTrue(activity.InitializeActivityComponent(NAME, false));
		NetflixSdkActivityComponent sdk = (NetflixSdkActivityComponent) activity.GetActivityComponent(NAME);

		assertTrue(sdk.Startup(7));
		assertTrue(EngineCalls.until("Native_OnSdkVersion").contains("Native_OnSdkVersion(7, 1.3.1+11.38d15864)"));

		sdk.RequestPlayerAccess();
		assertTrue(EngineCalls.until("Native_OnRequestPlayerAccessComplete").contains("Native_OnRequestPlayerAccessComplete(7, -3, null, null)"));

		sdk.GetSlotIds();
		assertTrue(EngineCalls.until("Native_OnGetSlotIds").contains("Native_OnGetSlotIds(7, -3, null)"));

		sdk.SaveSlot("slot1", 2, new byte[] {1, 2});
		assertTrue(EngineCalls.until("Native_OnSaveSlot").contains("Native_OnSaveSlotError(7, 2, -3)"));

		sdk.ReadSlot("slot1", 4);
		assertTrue(EngineCalls.until("Native_OnReadSlot").contains("Native_OnReadSlotError(7, 4, -3)"));
		sdk.DeleteSlot("slot1", 5);
		assertTrue(EngineCalls.until("Native_OnDeleteSlot").contains("Native_OnDeleteSlotError(7, 5, -3)"));
		sdk.ResolveConflict("slot1", 6, true);
		assertTrue(EngineCalls.until("Native_OnResolveConflict").contains("Native_OnResolveConflict(7, 6, -3)"));
	}
}
