package com.cymeria.netflixsvc.components;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cymeria.engine.EngineCalls;
import com.cymeria.engine.framework.Launched;
import com.cymeria.engine.framework.SgiActivity;
import com.netflix.games.NetflixGames;
import com.netflix.nfgsdk.internal.TestCredentials;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;


/**
 * The game's read, delete and resolve of a slot, through NetflixGames' blob store: nobody is signed in, so each ends
 * with PLAYER_NOT_SELECTED (-3).
 */
@RunWith(RobolectricTestRunner.class)
public class CloudSaveSlotJobsTest
{
	private static final String NAME = NetflixSdkActivityComponent.class.getName();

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
	public void readDeleteAndResolveEndWithNobodySignedIn() throws Exception
	{
		TestCredentials.install();
		SgiActivity activity = Launched.launchedAndQuiet();
		assertTrue(activity.InitializeActivityComponent(NAME, false));
		NetflixSdkActivityComponent sdk = (NetflixSdkActivityComponent) activity.GetActivityComponent(NAME);
		assertTrue(sdk.Startup(9));
		for (int i = 0; i < 300 && !NetflixGames.getInstance().getPlatform().isReady(); i++)
		{
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}

		sdk.ReadSlot("slot1", 4);
		assertTrue(until("Native_OnReadSlot").contains("Native_OnReadSlotError(9, 4, -3)"));
		sdk.DeleteSlot("slot1", 5);
		assertTrue(until("Native_OnDeleteSlot").contains("Native_OnDeleteSlotError(9, 5, -3)"));
		sdk.ResolveConflict("slot1", 6, true);
		assertTrue(until("Native_OnResolveConflict").contains("Native_OnResolveConflict(9, 6, -3)"));

	}
}
