/*
 * Records every call the client makes on a fake NotificationsService, in order, and reads the
 * stored token back through a fresh NotificationsStoreImpl. setUp hands the client the unconfined
 * dispatcher, so the work started by registerNotificationToken runs on the calling thread up to
 * its first suspension. The fake never suspends, so each call's effects are done when it returns
 * and the assertions can follow at once. Sign-out is simulated by calling onLogout on the
 * listeners of the ServedPlatform whose platform the user-status notifier watches.
 */
package com.netflix.games.messaging.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;

import com.netflix.games.Result;
import com.netflix.games.messaging.notifications.NotificationEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import logging.LogHandler;
import notifications.CompatNotificationManager;
import notifications.NotificationsStoreImpl;
import notifications.UserStatusNotifierImpl;
import progression.ServedPlatform;
import com.netflix.mediaclient.service.user.UserAgent;

// The push-token jobs of NotificationsClientImpl with the store, manager and user-status notifier of the tree, on a
// platform whose player is signed in; the server's side (NotificationsService) is given by the test.
@RunWith(RobolectricTestRunner.class)
public class NotificationsClientTest {
    /**
     * The log shared by the three fake methods; tests compare it as an ordered list.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * The operation handler answers null; these tests use only the platform and its listeners.
     */
    private final ServedPlatform served = new ServedPlatform(operation -> null);
    private NotificationsClientImpl client;
    private Application app;

    /**
     * Each method returns Success(Unit) directly without suspending, so the continuation is never
     * used.
     */
    private final NotificationsService service = new NotificationsService() {
        @Override
        public Object registerNotificationToken(NotificationToken token, Continuation continuation) {
            calls.add("register " + token.getValue());
            return new Result.Success<>(Unit.INSTANCE);
        }

        @Override
        public Object revokeNotificationToken(NotificationToken token, Continuation continuation) {
            calls.add("revoke " + token.getValue());
            return new Result.Success<>(Unit.INSTANCE);
        }

        @Override
        public Object handleNotificationEvent(NotificationEvent event, String json, Continuation continuation) {
            // The event's text and the JSON joined by a space, for example "RECEIVED {}".
            calls.add(event + " " + json);
            return new Result.Success<>(Unit.INSTANCE);
        }
    };

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        LogHandler log = new LogHandler();
        client = new NotificationsClientImpl(new NotificationsStoreImpl(app, log, ""), service,
                new CompatNotificationManager(app, log, ""), new UserStatusNotifierImpl(served.platform), log, "",
                Dispatchers.getUnconfined());
    }

    private String storedToken() throws InterruptedException {
        // Calls the suspending read from Java by passing runBlocking's continuation. The store is
        // a separate instance built the same way as the client's, so a hit shows the token was
        // persisted, not just held in memory.
        Object read = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> new NotificationsStoreImpl(app, new LogHandler(), "").readNotificationToken(c));
        // Anything other than Success reads as null, so an empty store and a failed read look the
        // same.
        return read instanceof Result.Success ? ((NotificationToken) ((Result.Success<?>) read).getValue()).getValue() : null;
    }

    @Test
    public void aTokenIsKeptAndRegistered() throws InterruptedException {
        // The token is stored and also sent to the server, and a later event is forwarded after it
        // in call order.
        client.registerNotificationToken("token-1");
        assertEquals("token-1", storedToken());
        client.handleNotificationEvent(NotificationEvent.RECEIVED, "{}");
        assertEquals(List.of("register token-1", "RECEIVED {}"), calls);
    }

    @Test
    public void aBlankTokenIsRefused() throws InterruptedException {
        // A whitespace-only token is neither stored nor sent.
        client.registerNotificationToken(" ");
        assertEquals(null, storedToken());
        assertTrue(calls.isEmpty());
    }

    @Test
    public void withNotificationsOffTheTokenIsRevoked() {
        // With notifications disabled on the shadow manager, a new token leads only to a revoke,
        // never a register.
        shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        client.registerNotificationToken("token-2");
        assertEquals(List.of("revoke token-2"), calls);
    }

    @Test
    public void theTokenIsRevokedWhenThePlayerSignsOut() {
        client.registerNotificationToken("token-3");
        // Signing out revokes the token that was registered before.
        served.listeners.forEach(listener -> listener.onLogout(UserAgent.LogoutReason.USER_INITIATED));
        assertEquals(List.of("register token-3", "revoke token-3"), calls);
    }

    @Test
    public void aTokenGivenAfterSignOutIsOnlyKept() throws InterruptedException {
        // After sign-out a new token is kept in the store, but the server hears nothing: no
        // register and no revoke.
        served.listeners.forEach(listener -> listener.onLogout(UserAgent.LogoutReason.USER_INITIATED));
        client.registerNotificationToken("token-4");
        assertEquals("token-4", storedToken());
        assertTrue(calls.isEmpty());
    }
}
