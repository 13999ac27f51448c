package com.netflix.games.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import app.graphql2.AppConfig;
import app.session2.DeepLinkLogger;
import com.netflix.cl.ClientLogTest;
import com.netflix.cl.Logger;
import com.netflix.cl.model.context.CLContext;
import com.netflix.cl.model.context.DeepLinkInput;
import com.netflix.cl.model.envelope.LoggingEnvelope;
import com.netflix.games.performance.telemetry.ProgressCheckpointComplete;
import com.netflix.games.performance.telemetry.TelemetryApiImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

// The telemetry and deep-link jobs as NetflixGames hands them out: the game's event reaches the client log, the
// attribution follows the server's app configuration, and a deep link goes to the deep-link logger.
@RunWith(RobolectricTestRunner.class)
public class TelemetryAndDeepLinksTest {
    private final List<LoggingEnvelope> sent = new ArrayList<>();
    private AppConfig config;

    @Before
    public void startLogging() {
        ClientLogTest.startLoggingInto(sent);
    }

    @Test
    public void gameEventIsLoggedAndAttributionFollowsTheConfig() {
        TelemetryApiImpl telemetry = new TelemetryApiImpl(() -> config, () -> "play-1");
        telemetry.logEvent(new ProgressCheckpointComplete(1.5, "cave", "boss", "{}"));
        Logger.INSTANCE.flush();
        assertEquals(1, sent.size());
        assertEquals(1, sent.get(0).getNumberOfEvents());

        assertFalse(telemetry.shouldEnablePlayerAttribution());
        config = new AppConfig(null, null, null, null, null, true, null, null);
        assertTrue(telemetry.shouldEnablePlayerAttribution());
        config = new AppConfig(null, null, null, null, null, false, null, null);
        assertFalse(telemetry.shouldEnablePlayerAttribution());
    }

    // The deep-link logger makes the link the client log's deep-link context.
    @Test
    public void aDeepLinkBecomesTheClientLogsContext() {
        DeepLinkLogger.Companion.handleDeepLink("https://example.test/game?x=1", false);
        Map<Long, CLContext> contexts = ReflectionHelpers.getField(Logger.INSTANCE, "contexts");
        assertTrue(contexts.values().stream().anyMatch(context -> context instanceof DeepLinkInput
                && "https://example.test/game?x=1".equals(ReflectionHelpers.getField(context, "input"))));
    }

    // With extra names and an action value of the test's own (the code's read ""), a link whose action extra matches
    // carries its data extra as the entity id.
    @Test
    public void aMatchingActionsDataIsAppendedToTheLink() {
        DeepLinkLogger.Companion.setQueryParamName("action");
        DeepLinkLogger.Companion.setDataKey("data");
        DeepLinkLogger.Companion.setActionValue("open");
        DeepLinkLogger.Companion.setSeparator("/");
        try {
            DeepLinkLogger.logDeepLink(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.test/game"))
                    .putExtra("action", "open").putExtra("data", "g-7"));
            Map<Long, CLContext> contexts = ReflectionHelpers.getField(Logger.INSTANCE, "contexts");
            assertTrue(contexts.values().stream().anyMatch(context -> context instanceof DeepLinkInput
                    && "https://example.test/game/g-7".equals(ReflectionHelpers.getField(context, "input"))));
        } finally {
            DeepLinkLogger.Companion.setQueryParamName("");
            DeepLinkLogger.Companion.setDataKey("");
            DeepLinkLogger.Companion.setActionValue("");
            DeepLinkLogger.Companion.setSeparator("");
        }
    }

    // With a charset of the test's own, a link whose percent sign starts no escape is still logged.
    @Test
    public void aLinkWithABarePercentSignIsStillLogged() {
        DeepLinkLogger.Companion.setCharsetName("UTF-8");
        try {
            DeepLinkLogger.logDeepLink(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.test/100%off")));
            Map<Long, CLContext> contexts = ReflectionHelpers.getField(Logger.INSTANCE, "contexts");
            assertTrue(contexts.values().stream().anyMatch(context -> context instanceof DeepLinkInput
                    && "https://example.test/100%off".equals(ReflectionHelpers.getField(context, "input"))));
        } finally {
            DeepLinkLogger.Companion.setCharsetName("");
        }
    }
}
