package progression;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cymeria.engine.framework.Launched;
import com.netflix.cl.Logger;
import com.netflix.cl.model.event.discrete.PushNotificationReceived;
import com.netflix.games.NetflixGames;
import com.netflix.games.NetflixResult;
import com.netflix.games.Result;
import com.netflix.games.leaderboards.internal.Leaderboards;
import com.netflix.games.messaging.internal.NotificationToken;
import com.netflix.games.messaging.notifications.NotificationEvent;
import com.netflix.games.progression.leaderboards.FetchDirection;
import com.netflix.games.progression.leaderboards.LeaderboardOption;
import com.netflix.games.progression.stats.StatRecord;
import com.netflix.nfgsdk.internal.TestCredentials;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import notifications.NotificationsStoreImpl;

/**
 * The leaderboards, stats and notifications jobs as NetflixGames hands them out, on the platform it starts (the
 * tests' own credentials and agent names). Nobody is signed in (sign-in needs the server), and no agent of the
 * platform is the auth agent that hands out the GraphQL repository. Work that stops by throwing does so in the
 * jobs' IO coroutines: the tests read it where such a throw goes, the threads' uncaught-exception handler.
 */
@RunWith(RobolectricTestRunner.class)
public class NetflixGamesProgressionTest {
    private final List<Throwable> uncaught = new CopyOnWriteArrayList<>();
    private final List<Object> results = new CopyOnWriteArrayList<>();
    private Thread.UncaughtExceptionHandler previous;
    private final boolean logging = com.netflix.mediaclient.Log.enabled;
    private NetflixGames games;

    @Before
    public void startThePlatform() throws Exception {
        previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> uncaught.add(error));
        TestCredentials.install();
        Launched.startProviders();
        games = NetflixGames.getInstance();
        games.getStatsApi();
        games.getLeaderboards();
        games.getNotificationsApi();
        games.getPlatform().addReadyListener(new app.agent.AgentListener() {
            @Override
            public void onUserAgentReady(com.netflix.mediaclient.service.user.UserAgent agent) {
                results.add(agent.getUserState());
            }

            @Override
            public void onStatusChanged(com.netflix.mediaclient.android.app.Status status) {
                results.add(status);
            }
        });
        ServedPlatform.awaitMain(() -> !results.isEmpty());
        assertEquals(List.of(com.netflix.mediaclient.service.user.UserAgent.UserState.LOGGED_OUT), results);
        results.clear();
    }

    @After
    public void restoreTheHandler() {
        Thread.setDefaultUncaughtExceptionHandler(previous);
        com.netflix.mediaclient.Log.enabled = logging;
    }

    // Every request first checks the id with StringUtils, which can't load while its charset name is hidden.
    @Test
    public void eachLeaderboardRequestStopsAtTheIdCheck() throws InterruptedException {
        Leaderboards leaderboards = games.getLeaderboards();
        List<Consumer<String>> requests = List.of(
                id -> leaderboards.getLeaderboardInfo(id, LeaderboardOption.CURRENT, results::add),
                id -> leaderboards.getTopEntries(id, 10, LeaderboardOption.CURRENT, results::add),
                id -> leaderboards.getEntriesAroundCurrentPlayer(id, 10, LeaderboardOption.PREVIOUS, results::add),
                id -> leaderboards.getMoreEntries(id, "c2", 10, FetchDirection.AFTER, LeaderboardOption.CURRENT, results::add),
                id -> leaderboards.getCurrentPlayerEntry(id, LeaderboardOption.CURRENT, results::add));
        for (int i = 0; i < requests.size(); i++) {
            requests.get(i).accept("lb");
            long expected = i + 1;
            ServedPlatform.awaitMain(() -> uncaught.stream().filter(LinkageError.class::isInstance).count() == expected);
            assertEquals(expected, uncaught.stream().filter(LinkageError.class::isInstance).count());
        }
        assertTrue(results.isEmpty());
    }

    @Test
    public void aStatNowEndsWithNobodySignedIn() throws InterruptedException {
        games.getStatsApi().submitStatRecordNow(new StatRecord("coins", 3), results::add);
        ServedPlatform.awaitMain(() -> !results.isEmpty());
        assertEquals(-3, ((NetflixResult<?>) results.get(0)).getError().getCode());
    }

    // With nobody signed in the stat is dropped before the queue, whose database (its name hidden) can't open.
    @Test
    public void aStatForLaterIsDroppedWithNobodySignedIn() throws InterruptedException {
        games.getStatsApi().submitStatRecord(new StatRecord("coins", 3));
        Thread.sleep(300);
        assertTrue(uncaught.isEmpty());
    }

    // The look-up goes out through the GraphQL agent's repository and ends in the network error, which the callback
    // gets at once as the internal error (-1), not after the timeout (30 s).
    @Test
    public void theAggregatedValueEndsAtTheNetworkError() throws InterruptedException {
        games.getStatsApi().getAggregatedStat("coins", results::add);
        ServedPlatform.awaitMain(() -> !results.isEmpty());
        assertEquals(-1, ((NetflixResult<?>) results.get(0)).getError().getCode());
    }

    // The token is kept (in preferences whose file and key names are hidden, so other "" values share them); it is
    // registered only once a player signs in.
    @Test
    public void aPushTokenIsKept() throws InterruptedException {
        games.getNotificationsApi().registerNotificationToken("token-1");
        ServedPlatform.awaitMain(() -> "token-1".equals(readToken()));
        assertEquals("token-1", readToken());
    }

    // At sign-out the kept token is revoked through the GraphQL agent's repository; the request ends in the network
    // error, logged as a GraphQL failure.
    @Test
    public void theTokenIsRevokedAtSignOutAndEndsAtTheNetworkError() throws InterruptedException {
        com.netflix.mediaclient.Log.enable();
        games.getNotificationsApi().registerNotificationToken("token-2");
        ServedPlatform.awaitMain(() -> "token-2".equals(readToken()));
        games.getPlatform().getAgentRegistry().findAgent(com.netflix.mediaclient.service.user.UserAgent.class)
                .requestNgpAccessLogout(com.netflix.mediaclient.service.user.UserAgent.LogoutReason.USER_INITIATED, null);
        ServedPlatform.awaitMain(() -> ShadowLog.getLogs().stream().anyMatch(log -> log.msg.startsWith("GraphQLException(")));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.startsWith("GraphQLException(") && log.msg.contains("ApolloNetworkException")));
    }

    /** The token as the client's own store reads it back. */
    private String readToken() {
        NotificationsStoreImpl store = ReflectionHelpers.getField(games.getNotificationsApi(), "notificationsStore");
        try {
            Object read = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> store.readNotificationToken(c));
            return read instanceof Result.Success ? ((NotificationToken) ((Result.Success<?>) read).getValue()).getValue() : null;
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    // Nothing in the build starts the client log (LoggingBootstrap.startLogging has no caller, and stops at StringUtils
    // after starting it; the logger agent only sets its sender): the test starts it as startLogging does first.
    @Test
    public void aNotificationEventReachesTheClientLog() throws InterruptedException {
        Logger.INSTANCE.start(new app.agent2.PlatformLoggerImpl());
        com.netflix.cl.EventSender platformSender = ReflectionHelpers.getField(Logger.INSTANCE, "sender");
        Logger.INSTANCE.setEventSender(new com.netflix.cl.EventSender() {
            @Override
            public void send(com.netflix.cl.model.envelope.LoggingEnvelope envelope) {
                Map<Long, ?> states = ReflectionHelpers.getField(envelope, "currentState");
                results.addAll(states.values());
            }

            @Override
            public void sendWithProfile(com.netflix.cl.model.envelope.LoggingEnvelope envelope, String profileGuid) {
                send(envelope);
            }
        });
        games.getNotificationsApi().handleNotificationEvent(NotificationEvent.RECEIVED, "{}");
        ServedPlatform.awaitMain(() -> {
            Logger.INSTANCE.flush();
            return results.stream().anyMatch(PushNotificationReceived.class::isInstance);
        });
        ReflectionHelpers.setField(Logger.INSTANCE, "sender", platformSender);
        assertTrue(results.stream().anyMatch(PushNotificationReceived.class::isInstance));
    }
}
