package com.netflix.games.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.agent.AgentManager;
import app.agent.BaseAgent;
import app.agent2.LazySessionHolder;
import app.blobstore.ZenvaDexBlobStore;
import app.provider.ClientTransport;
import app.session.AccessSession;
import app.session2.DeepLinkLogger;
import backtraceio.library.BacktraceClient;
import com.cymeria.engine.EngineCalls;
import com.cymeria.engine.framework.Launched;
import com.cymeria.engine.framework.SgiActivity;
import com.cymeria.netflixsvc.components.NetflixSdkActivityComponent;
import com.netflix.cl.Logger;
import com.netflix.cl.model.context.CLContext;
import com.netflix.cl.model.context.DeepLinkInput;
import com.netflix.games.NetflixGames;
import com.netflix.games.performance.telemetry.TelemetryApiImpl;
import com.netflix.games.player.profiles.ProfilesApiImpl;
import com.netflix.mediaclient.service.Agent;
import com.netflix.mediaclient.service.NetflixPlatformProvider;
import com.netflix.mediaclient.ui.NetflixActivityStateManager;
import com.netflix.mediaclient.ui.menu.MenuActivity;
import com.netflix.nfgsdk.internal.TestCredentials;

import crashreporting.AgentTypeC;
import crashreporting.CrashReporterService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import sdkserver.SdkServer;

/**
 * The SDK's start and the game's calls that go past it, from the game's component through NetflixGames, behind
 * the hidden names (the tests' own credentials and agent names).
 */
@RunWith(RobolectricTestRunner.class)
public class SdkStartTest
{
	private static final String NAME = NetflixSdkActivityComponent.class.getName();
	private NetflixSdkActivityComponent sdk;
	private NetflixGames games;

	private static void pumpUntil(BooleanSupplier done) throws InterruptedException
	{
		for (int i = 0; i < 300 && !done.getAsBoolean(); i++)
		{
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	@Before
	public void startTheSdk() throws Exception
	{
		TestCredentials.install();
		SgiActivity activity = Launched.launchedAndQuiet();
		assertTrue(activity.InitializeActivityComponent(NAME, false));
		sdk = (NetflixSdkActivityComponent) activity.GetActivityComponent(NAME);
		assertTrue(sdk.Startup(11));
		games = NetflixGames.getInstance();
		pumpUntil(() -> games.getPlatform().isReady());
		shadowOf(Looper.getMainLooper()).idle(); // the agents' ready listeners
		EngineCalls.take();
	}

	@Test
	public void startBringsThePlatformToReadyAndHandsOutTheRealApisOnce()
	{
		assertSame(NetflixPlatformProvider.INSTANCE.getNetflixPlatform(), games.getPlatform());
		assertTrue(games.getPlatform().isReady());
		Collection<Agent> agents = ((AgentManager) games.getPlatform().getAgentRegistry()).getAgentsByName().values();
		assertFalse(agents.isEmpty());
		for (Agent agent : agents)
		{
			assertTrue(((BaseAgent) agent).isReady());
		}
		// Startup registered the component's access-event handler
		assertTrue(games.getUiSessionTracker().eventHandlers.contains(ReflectionHelpers.getField(sdk, "m_eventHandler")));

		assertTrue(games.getAccessApi() instanceof AccessSession);
		assertTrue(games.getProfilesApi() instanceof ProfilesApiImpl);
		assertTrue(games.getBlobStoreApi() instanceof ZenvaDexBlobStore);
		assertTrue(games.getCrashReportingApi() instanceof CrashReporterService);
		assertTrue(games.getTelemetryApi() instanceof TelemetryApiImpl);
		assertSame(DeepLinkLogger.Companion, games.getDeepLinksApi());
		assertSame(games.getAccessApi(), games.getAccessApi());
		assertSame(games.getProfilesApi(), games.getProfilesApi());
		assertSame(games.getBlobStoreApi(), games.getBlobStoreApi());
		assertSame(games.getCrashReportingApi(), games.getCrashReportingApi());
		assertSame(games.getTelemetryApi(), games.getTelemetryApi());
	}

	@Test
	public void aBreadcrumbReachesTheCrashReporter()
	{
		sdk.LeaveBreadcrumb("level 3 started");
		BacktraceClient client = ReflectionHelpers.getField(AgentTypeC.getInstance(), "client");
		assertEquals("level 3 started", client.breadcrumbs.get(client.breadcrumbs.size() - 1));
	}

	// The platform's creation started the client log (LoggingBootstrap.startLogging): the game's event leaves through
	// the logging agent and the GraphQL agent's queue. The logger is one per process and other tests put their own
	// sender in, so the test gives it back the logging agent's, as the agent's start does.
	@Test
	public void theGameStartReachesTheServerInAnEnvelope() throws Exception
	{
		SdkServer server = SdkServer.start();
		System.setProperty(ClientTransport.ENDPOINT_SETTING, server.url());
		Logger.INSTANCE.setEventSender(games.getPlatform().getAgentRegistry().findAgent(LazySessionHolder.class).getSession());
		try
		{
			sdk.TelemetryGameStart();
			shadowOf(Looper.getMainLooper()).idle(); // the component logs on the UI thread
			Logger.INSTANCE.flush();
			pumpUntil(() -> !server.envelopes().isEmpty());
			assertFalse(server.envelopes().isEmpty());
		}
		finally
		{
			server.stop();
			System.clearProperty(ClientTransport.ENDPOINT_SETTING);
		}
	}

	// On the engine's thread the component posts the link to the UI thread, where the deep-link logger makes it the
	// client log's deep-link context.
	@Test
	public void aDeepLinkBecomesTheClientLogsContext() throws Exception
	{
		Thread engine = new Thread(() -> sdk.DeepLinkReceived("https://example.test/game?level=3", true));
		engine.start();
		engine.join();
		shadowOf(Looper.getMainLooper()).idle();
		Map<Long, CLContext> contexts = ReflectionHelpers.getField(Logger.INSTANCE, "contexts");
		assertTrue(contexts.values().stream().anyMatch(context -> context instanceof DeepLinkInput
				&& "https://example.test/game?level=3".equals(ReflectionHelpers.getField(context, "input"))));
	}

	// An SDK activity's onCreate ends the process at the integrity check, so the test begins behind it, at
	// what its onStart and onStop tell the activity state manager.
	@Test
	public void theSdkUiShownAndHiddenReachTheEngine()
	{
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).get();
		NetflixActivityStateManager.INSTANCE.onNetflixActivityStart(menu);
		NetflixActivityStateManager.INSTANCE.onNetflixActivityStop(menu);
		List<String> calls = EngineCalls.take();
		assertTrue(calls.contains("Native_OnNetflixUIVisible(11, true)"));
		assertTrue(calls.contains("Native_OnNetflixUIVisible(11, false)"));
	}
}
