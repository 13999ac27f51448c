package com.netflix.games.messaging.internal;

import static org.junit.Assert.assertEquals;

import app.graphql2.InfoListData;
import app.graphql2.InfoListData2;
import app.graphql2.RevokePushConsentMutation;
import app.graphql2.RegisterPushConsentData;
import app.graphql2.RevokePushConsentData;
import app.graphql2.SuccessResult;
import app.graphql2.SuccessResult2;
import com.netflix.mediaclient.service.msg.GraphQLResult;
import com.netflix.mediaclient.service.msg.RegisterTokenRequest;
import com.netflix.mediaclient.service.msg.RevokeTokenRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import progression.ServedPlatform;

// The push-consent requests with the server's answer given by the test: the answer's success flag is what the
// notifications service compares with its (hidden) expected response.
@RunWith(RobolectricTestRunner.class)
public class TokenRequestsTest {
    @Test
    public void registerAndRevokeCarryTheServersAnswer() throws InterruptedException {
        ServedPlatform served = new ServedPlatform(operation -> operation instanceof RevokePushConsentMutation
                ? new RevokePushConsentData(new InfoListData(List.of(new SuccessResult(false))))
                : new RegisterPushConsentData(new InfoListData2(List.of(new SuccessResult2(true)))));
        BlockingQueue<GraphQLResult> results = new ArrayBlockingQueue<>(2);
        new RegisterTokenRequest("token-1", RuntimeEnvironment.getApplication(), served.userAgent.getGraphQLRepository(),
                result -> { results.add(result); return Unit.INSTANCE; }).execute();
        assertEquals("true", ((GraphQLResult.Success) results.poll(5, TimeUnit.SECONDS)).getResponse());
        new RevokeTokenRequest("token-1", served.userAgent.getGraphQLRepository(),
                result -> { results.add(result); return Unit.INSTANCE; }).execute();
        assertEquals("false", ((GraphQLResult.Success) results.poll(5, TimeUnit.SECONDS)).getResponse());
    }
}
