package progression;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cymeria.engine.framework.Launched;
import com.netflix.cl.Logger;
import com.netflix.cl.model.event.discrete.PushNotificationReceived;
import com.netflix.games.NetflixGames;
import com.netflix.games.NetflixResult;
import com.netflix.games.Result;
import com.netflix.games.leaderboards.internal.LeaderboardStatus;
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

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import notifications.NotificationsStoreImpl;

/**
 * The leaderboards, stats and notifications jobs as NetflixGames hands them out, on the platform it starts (the
 * tests' own credentials and agent names). Nobody is signed in (sign-in needs the server). Work that stops by
 * throwing does so in the jobs' IO coroutines: the tests read it where such a throw goes, the threads'
 * uncaught-exception handler.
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

    // Every request checks the id, then the player: nobody is signed in, so each answers that no profile is selected.
    @Test
    public void eachLeaderboardRequestEndsWithNoProfileSelected() throws InterruptedException {
        Leaderboards leaderboards = games.getLeaderboards();
        leaderboards.getLeaderboardInfo("lb", LeaderboardOption.CURRENT, result -> results.add(result.getStatus()));
        leaderboards.getTopEntries("lb", 10, LeaderboardOption.CURRENT, result -> results.add(result.getStatus()));
        leaderboards.getEntriesAroundCurrentPlayer("lb", 10, LeaderboardOption.PREVIOUS, result -> results.add(result.getStatus()));
        leaderboards.getMoreEntries("lb", "c2", 10, FetchDirection.AFTER, LeaderboardOption.CURRENT, result -> results.add(result.getStatus()));
        leaderboards.getCurrentPlayerEntry("lb", LeaderboardOption.CURRENT, result -> results.add(result.getStatus()));
        ServedPlatform.awaitMain(() -> results.size() == 5);
        assertEquals(Collections.nCopies(5, LeaderboardStatus.ERROR_USER_PROFILE_NOT_SELECTED), results);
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
    // gets at once as its code (-7), not after the timeout (30 s).
    @Test
    public void theAggregatedValueEndsAtTheNetworkError() throws InterruptedException {
        games.getStatsApi().getAggregatedStat("coins", results::add);
        ServedPlatform.awaitMain(() -> !results.isEmpty());
        assertEquals(-7, ((NetflixResult<?>) results.get(0)).getError().getCode());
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

    // The platform's creation started the client log (LoggingBootstrap.startLogging).
    @Test
    public void aNotificationEventReachesTheClientLog() throws InterruptedException {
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
