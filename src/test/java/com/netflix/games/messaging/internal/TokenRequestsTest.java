/*
 * Drives RegisterTokenRequest and RevokeTokenRequest against a ServedPlatform whose handler
 * answers revoke mutations with false and any other operation with true. Each request's callback
 * result is collected in a queue that the test polls with a time limit. The second test builds
 * NotificationsServiceImpl by reflection with an auth agent that answers nothing. It runs register
 * and revoke on a pool thread and expects each to end in its Timeout failure.
 */
package com.netflix.games.messaging.internal;

import static org.junit.Assert.assertEquals;

import app.graphql2.InfoListData;
import app.graphql2.InfoListData2;
import app.graphql2.RevokePushConsentMutation;
import app.graphql2.RegisterPushConsentData;
import app.graphql2.RevokePushConsentData;
import app.graphql2.SuccessResult;
import app.graphql2.SuccessResult2;
import app.agent.ServiceMap;
import app.auth.AuthAgent;
import android.content.Context;
import com.netflix.cl.Logger;
import com.netflix.games.Result;
import com.netflix.mediaclient.service.msg.GraphQLResult;
import com.netflix.mediaclient.service.msg.RegisterTokenRequest;
import com.netflix.mediaclient.service.msg.RevokeTokenRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.BuildersKt;
import logging.LogHandler;
import notifications.NotificationsServiceImpl;
import progression.ServedPlatform;

// The push-consent requests with the server's answer given by the test: the answer's success flag is what the
// notifications service compares with its (hidden) expected response. The service gives up after its timeout.
@RunWith(RobolectricTestRunner.class)
public class TokenRequestsTest {
    @Test
    public void registerAndRevokeCarryTheServersAnswer() throws InterruptedException {
        // The answer is chosen by operation type, so the two requests get different flags and
        // their responses can be told apart.
        ServedPlatform served = new ServedPlatform(operation -> operation instanceof RevokePushConsentMutation
                ? new RevokePushConsentData(new InfoListData(List.of(new SuccessResult(false))))
                : new RegisterPushConsentData(new InfoListData2(List.of(new SuccessResult2(true)))));
        // Room for one result per request. If nothing arrives in 5 seconds, poll returns null and
        // the getResponse call below throws, failing the test.
        BlockingQueue<GraphQLResult> results = new ArrayBlockingQueue<>(2);
        new RegisterTokenRequest("token-1", RuntimeEnvironment.getApplication(), served.userAgent.getGraphQLRepository(),
                result -> { results.add(result); return Unit.INSTANCE; }).execute();
        // The response text mirrors the success flag of the register answer.
        assertEquals("true", ((GraphQLResult.Success) results.poll(5, TimeUnit.SECONDS)).getResponse());
        new RevokeTokenRequest("token-1", served.userAgent.getGraphQLRepository(),
                result -> { results.add(result); return Unit.INSTANCE; }).execute();
        // The revoke answer's false flag comes back as "false".
        assertEquals("false", ((GraphQLResult.Success) results.poll(5, TimeUnit.SECONDS)).getResponse());
    }

    @Test
    public void theServiceTimesOutWhenTheAgentIsNeverReady() throws Exception {
        // A proxy whose every method returns null, so the agent never reports itself ready.
        Object agent = Proxy.newProxyInstance(AuthAgent.class.getClassLoader(), new Class<?>[] {AuthAgent.class}, (p, m, a) -> null);
        // Hands out the same proxy for any class asked; cast throws if the class is not AuthAgent
        // or one of its supertypes.
        ServiceMap agents = new ServiceMap() {
            @Override
            public <T> T findAgent(Class<T> c) {
                return c.cast(agent);
            }
        };
        // The Kotlin Duration argument is passed raw: nanoseconds times two, here 100 ms
        NotificationsServiceImpl service = NotificationsServiceImpl.class.getConstructor(Context.class, ServiceMap.class,
                Logger.class, LogHandler.class, String.class, long.class, DefaultConstructorMarker.class)
                .newInstance(RuntimeEnvironment.getApplication(), agents, Logger.INSTANCE, new LogHandler(), "", 200_000_000L, null);
        // Unwraps a parsed token; the cast throws if parsing fails.
        NotificationToken token = (NotificationToken) ((Result.Success<?>) NotificationToken.Companion.parse("token-1")).getValue();
        // The 5-second get bounds the wait, so a service that never times out fails the test
        // instead of hanging it; the 100 ms service timeout should end the call well before.
        Object registered = ForkJoinPool.commonPool().submit(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> service.registerNotificationToken(token, c))).get(5, TimeUnit.SECONDS);
        // Result.Failure is compared by value against the register error's Timeout singleton.
        assertEquals(new Result.Failure<>(NotificationsService.RegisterNotificationTokenError.Timeout.INSTANCE), registered);
        Object revoked = ForkJoinPool.commonPool().submit(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> service.revokeNotificationToken(token, c))).get(5, TimeUnit.SECONDS);
        // Revoke has its own error type, with its own Timeout singleton.
        assertEquals(new Result.Failure<>(NotificationsService.RevokeNotificationTokenError.Timeout.INSTANCE), revoked);
    }
}
