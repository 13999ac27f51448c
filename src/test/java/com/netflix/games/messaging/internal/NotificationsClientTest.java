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

// The push-token jobs of NotificationsClientImpl with the store and manager of the tree; the server's side
// (NotificationsService) and the login state are given by the test.
@RunWith(RobolectricTestRunner.class)
public class NotificationsClientTest {
    private final List<String> calls = new ArrayList<>();
    private NotificationsClientImpl.UserStatusNotifier.Callbacks user;
    private NotificationsClientImpl client;
    private Application app;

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
            calls.add(event + " " + json);
            return new Result.Success<>(Unit.INSTANCE);
        }
    };

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        LogHandler log = new LogHandler();
        client = new NotificationsClientImpl(new NotificationsStoreImpl(app, log, ""), service,
                new CompatNotificationManager(app, log, ""), callbacks -> user = callbacks, log, "",
                Dispatchers.getUnconfined());
    }

    private String storedToken() throws InterruptedException {
        Object read = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> new NotificationsStoreImpl(app, new LogHandler(), "").readNotificationToken(c));
        return read instanceof Result.Success ? ((NotificationToken) ((Result.Success<?>) read).getValue()).getValue() : null;
    }

    @Test
    public void aTokenIsKeptAndRegisteredOnceThePlayerIsSignedIn() throws InterruptedException {
        client.registerNotificationToken("token-1");
        assertEquals("token-1", storedToken());
        assertTrue(calls.isEmpty());
        user.onUserLogin();
        client.handleNotificationEvent(NotificationEvent.RECEIVED, "{}");
        assertEquals(List.of("register token-1", "RECEIVED {}"), calls);
    }

    @Test
    public void aBlankTokenIsRefused() throws InterruptedException {
        user.onUserLogin();
        client.registerNotificationToken(" ");
        assertEquals(null, storedToken());
        assertTrue(calls.isEmpty());
    }

    @Test
    public void withNotificationsOffTheTokenIsRevoked() {
        shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        user.onUserLogin();
        client.registerNotificationToken("token-2");
        assertEquals(List.of("revoke token-2"), calls);
    }

    @Test
    public void theTokenIsRevokedWhenThePlayerSignsOut() {
        user.onUserLogin();
        client.registerNotificationToken("token-3");
        user.onUserLogout();
        assertEquals(List.of("register token-3", "revoke token-3"), calls);
    }
}
