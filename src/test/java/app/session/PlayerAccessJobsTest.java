/*
 * Exercises the NetflixGames access and profile APIs under Robolectric and expects each job to end
 * in an error code. Most results arrive through callbacks, so each job stores its result in an
 * AtomicReference, and Await pumps the main looper until that reference is set. The two UI tests
 * also watch which activity the SDK's context starts next. The logout test reads the native call
 * record through EngineCalls. Each test installs the test credentials and launches the activity
 * before it reads the NetflixGames singleton.
 */
package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityThread;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;

import com.cymeria.engine.EngineCalls;
import com.cymeria.engine.framework.Launched;
import com.cymeria.engine.framework.SgiActivity;
import com.cymeria.netflixsvc.components.NetflixSdkActivityComponent;
import com.netflix.games.NetflixGames;
import com.netflix.games.NetflixResult;
import com.netflix.games.player.access.PlayerAccessEvent;
import com.netflix.games.player.access.PlayerAccessInfo;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.ui.auth.SdkAuthActivity;
import com.netflix.nfgsdk.internal.TestCredentials;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

/**
 * The player's access and profile jobs through NetflixGames, with nobody signed in (no sign-in is in the tree) and no
 * agent giving the GraphQL repository (no file holds one).
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerAccessJobsTest {
	private static NetflixGames Started() throws Exception {
		TestCredentials.install();
		Launched.launchedAndQuiet();
		return NetflixGames.getInstance();
	}

	/**
	 * One pump step: runs every task queued on the main looper, then sleeps 10 ms so that work on
	 * other threads can post its result.
	 */
	private static void Idle() throws InterruptedException {
		shadowOf(Looper.getMainLooper()).idle();
		Thread.sleep(10);
	}

	/**
	 * Calls Idle up to 300 times, about three seconds. It returns whatever the reference holds
	 * then, which stays null if the callback never fired, and the caller's getError() then throws
	 * NullPointerException.
	 */
	private static <T> NetflixResult<T> Await(AtomicReference<NetflixResult<T>> result) throws InterruptedException {
		for (int i = 0; i < 300 && result.get() == null; i++) {
			Idle();
		}
		return result.get();
	}

	/** The next activity the SDK's context started (the SDK keeps the first test's application). */
	private static Intent Started(Context context) {
		// Reaches the ActivityThread held by the application's base context, extracts the shadow
		// of its instrumentation and takes the next activity it started. The caller keeps polling
		// while this is null.
		Context base = ((ContextWrapper) context.getApplicationContext()).getBaseContext();
		ActivityThread thread = ReflectionHelpers.getField(base, "mMainThread");
		return ReflectionHelpers.callInstanceMethod(Shadow.extract(thread.getInstrumentation()), "getNextStartedActivity");
	}

	@Test
	public void theAuthorizationCodeAndTheCurrentProfileNeedASignedInPlayer() throws Exception {
		NetflixGames games = Started();
		// Asked before any access request: the service finds the user agent itself.
		AtomicReference<NetflixResult<String>> code = new AtomicReference<>();
		games.getAccessApi().getPlayerAuthorizationCode(code::set);
		assertEquals(-3, Await(code).getError().getCode());
		// getCurrentProfile returns its result directly, so unlike the authorization code it needs
		// no Await.
		assertEquals(-3, games.getProfilesApi().getCurrentProfile().getError().getCode());
	}

	@Test
	public void languageAndOtherPlayersEndAtTheNetworkError() throws Exception {
		NetflixGames games = Started();
		AtomicReference<NetflixResult<String>> set = new AtomicReference<>();
		games.getProfilesApi().setPreferredLanguage("fr", set::set);
		assertEquals(-3, Await(set).getError().getCode());
		AtomicReference<NetflixResult<String>> reset = new AtomicReference<>();
		games.getProfilesApi().resetPreferredLanguage(reset::set);
		assertEquals(-3, Await(reset).getError().getCode());
		AtomicReference<NetflixResult<java.util.Map<String, com.netflix.games.player.profiles.ProfileResult>>> players = new AtomicReference<>();
		games.getProfilesApi().getProfiles(Collections.singletonList("player-1"), players::set);
		// The lookup for other players ends with -7, not the -3 that both language calls gave.
		assertEquals(-7, Await(players).getError().getCode());
	}

	@Test
	public void withNobodySignedInTheAccessUiIsTheLoginScreen() throws Exception {
		TestCredentials.install();
		SgiActivity activity = Launched.launchedAndQuiet();
		String name = NetflixSdkActivityComponent.class.getName();
		assertTrue(activity.InitializeActivityComponent(name, false));
		// The access button, before any access request: the service finds the user agent itself.
		((NetflixSdkActivityComponent) activity.GetActivityComponent(name)).ShowNetflixAccessButton();
		Idle();

		NetflixGames games = NetflixGames.getInstance();
		games.getAccessApi().showNetflixAccessUIIfNecessary();
		Intent next = null;
		// Uses the same 300-step budget as Await. If no activity starts, next stays null and the
		// assertion below throws NullPointerException.
		for (int i = 0; i < 300 && next == null; i++) {
			Idle();
			next = Started(games.getGameAppContext().getContext());
		}
		// The sign-in shared by the other apps is not in the tree, so the flow asks for the login screen.
		assertEquals(SdkAuthActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void aLogoutEndsThePlayersAccessAndReachesTheGame() throws Exception {
		TestCredentials.install();
		SgiActivity activity = Launched.launchedAndQuiet();
		String name = NetflixSdkActivityComponent.class.getName();
		assertTrue(activity.InitializeActivityComponent(name, false));
		NetflixSdkActivityComponent sdk = (NetflixSdkActivityComponent) activity.GetActivityComponent(name);
		// The 11 passed to Startup comes back as the argument of the Native_OnUserLoggedOut(11)
		// call checked below.
		sdk.Startup(11);
		NetflixGames games = NetflixGames.getInstance();
		AtomicReference<NetflixResult<PlayerAccessInfo>> access = new AtomicReference<>();
		games.getAccessApi().requestPlayerAccess(access::set);
		assertEquals(-3, Await(access).getError().getCode());

		// Behind the sign-in (not in the tree): the service's public access state says a player had access.
		GameService service = ((AccessSession) games.getAccessApi()).getService();
		service.setAccessState(new PlayerAccessEvent(new PlayerAccessInfo("player-1"), null));
		// Empties the native call record, so until below sees only the calls made after the logout
		// request.
		EngineCalls.take();
		games.getPlatform().getAgentRegistry().findAgent(UserAgent.class).requestNgpAccessLogout(UserAgent.LogoutReason.USER_INITIATED, null);
		// until pumps the main looper for up to three seconds and collects calls until one starts
		// with Native_OnUserLoggedOut.
		assertTrue(EngineCalls.until("Native_OnUserLoggedOut").contains("Native_OnUserLoggedOut(11)"));
		assertEquals(PlayerAccessEvent.EventType.ACCESS_LOST, service.getAccessState().eventType());
		// Resets the access state to an empty event, because the SDK singleton outlives this test
		// and later tests would otherwise start in ACCESS_LOST.
		service.setAccessState(new PlayerAccessEvent(null, null));
	}
}
