/*
 * Exercises the language sync manager's retry loop with a scripted sequence of fetch results and a
 * counter of attempts. The manager runs on the unconfined dispatcher, so retryWithBackoff does its
 * work inside runBlocking on the test thread. Each test first puts a cached language into the
 * manager's current-profile slot. The outcome is then read back from that slot and from the shared
 * preferences store.
 */
package games.player.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.util.PlatformContext;

import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The preferred-language cache: retried while offline, dropped when refused, when the player changes or after the last try. */
@RunWith(RobolectricTestRunner.class)
public class ProfileSyncManagerTest {
	/**
	 * The agent proxy reads this at each call, so changing it mid-test makes a different player
	 * appear signed in.
	 */
	private String m_guid;
	private final PlatformContext m_prefs = new PlatformContext(RuntimeEnvironment.getApplication());
	/**
	 * Counts every scripted fetch across the whole test, so later assertions add to earlier
	 * totals.
	 */
	private int m_calls;

	/**
	 * The manager gets 3 as a constructor argument, and the exhausted-retry case makes exactly
	 * three calls.
	 */
	private ProfileSyncManager NewManager() {
		UserAgent agent = (UserAgent) Proxy.newProxyInstance(UserAgent.class.getClassLoader(), new Class<?>[] { UserAgent.class },
				(proxy, method, args) -> method.getName().equals("getCurrentProfileGuid") ? m_guid : null);
		// The player signs in after the manager is made, so nothing is read back from the (hidden-keyed) store.
		ProfileSyncManager manager = new ProfileSyncManager(m_prefs, agent, c -> ProfileFetchResult.Success, (language, c) -> ProfileFetchResult.Success, Dispatchers.getUnconfined(), 3, 1L);
		m_guid = "guid-1";
		return manager;
	}

	private void Sync(ProfileSyncManager manager, ProfileLanguage cached, ProfileFetchResult... results) throws InterruptedException {
		Deque<ProfileFetchResult> answers = new ArrayDeque<>(Arrays.asList(results));
		BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> manager.retryWithBackoff(cached, (profile, c) -> {
			m_calls++;
			// Answers are polled until one is left, and that last one then repeats, so a lone
			// Offline fails on every try.
			return answers.size() > 1 ? answers.poll() : answers.peek();
		}, cont));
	}

	@Test
	public void offlineIsRetriedUntilTheServerTakesIt() throws Exception {
		ProfileSyncManager manager = NewManager();
		ProfileLanguage cached = new ProfileLanguage("fr", "guid-1");
		manager.getCurrentProfile().set(cached);
		Sync(manager, cached, ProfileFetchResult.Offline, ProfileFetchResult.Offline, ProfileFetchResult.Success);
		// Two Offline answers and then Success make three calls, and the cached object is left in
		// the slot.
		assertEquals(3, m_calls);
		assertSame(cached, manager.getCurrentProfile().get());
	}

	@Test
	public void refusedOrExhaustedCacheIsDropped() throws Exception {
		ProfileSyncManager manager = NewManager();
		ProfileLanguage cached = new ProfileLanguage("fr", "guid-1");
		manager.getCurrentProfile().set(cached);
		// A persisted copy under the player's guid is stored so the test can check that a refusal
		// also removes it.
		m_prefs.getEditor().putString("guid-1", "fr");
		m_prefs.commit();
		Sync(manager, cached, ProfileFetchResult.Invalid);
		assertEquals(1, m_calls);
		assertNull(manager.getCurrentProfile().get());
		assertNull(m_prefs.getPreferences().getString("guid-1", null));

		manager.getCurrentProfile().set(cached);
		Sync(manager, cached, ProfileFetchResult.Offline);
		// The lone Offline repeats on each attempt, so the loop gives up after three more calls
		// and drops the cache.
		assertEquals(1 + 3, m_calls);
		assertNull(manager.getCurrentProfile().get());
	}

	@Test
	public void switchedPlayerOrReplacedCacheStopsTheRetry() throws Exception {
		ProfileSyncManager manager = NewManager();
		ProfileLanguage cached = new ProfileLanguage("fr", "guid-1");
		manager.getCurrentProfile().set(new ProfileLanguage("de", "guid-1"));
		// The slot holds a different language object than the one passed in, so the loop stops
		// before any fetch.
		Sync(manager, cached, ProfileFetchResult.Success);
		assertEquals(0, m_calls);

		manager.getCurrentProfile().set(cached);
		// Switching the signed-in guid makes the loop drop the cache without fetching.
		m_guid = "guid-2";
		Sync(manager, cached, ProfileFetchResult.Success);
		assertEquals(0, m_calls);
		assertNull(manager.getCurrentProfile().get());
	}
}
