/*
 * Tests how NetflixPlatformImpl starts its agents. Each TestAgent names the agents it depends on,
 * and the platform must start it only after them. The platform must hand the user agent to its
 * ready listeners, and must fail when any agent reports a failing status. startAndWait registers a
 * Listener, starts the platform and pumps the Robolectric main looper until the listener is told
 * something. The shared started list records the order in which the agents' start methods actually
 * ran. A dependency cycle or an unknown dependency name is expected to end in
 * IllegalArgumentException.
 */
package com.netflix.mediaclient.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.agent.AgentListener;
import app.agent.BaseAgent;
import app.status.StatusCodes;

import com.google.gson.Gson;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.service.user.UserAgentCallback;
import com.netflix.mediaclient.service.user.UserStatusListener;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;
import com.netflix.nfgsdk.internal.PlatformClientContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class NetflixPlatformTest {
    /**
     * Agent names in the order their start() ran. JUnit makes a new test instance for each test
     * method, so every test begins with an empty list. The synchronized wrapper keeps adds from
     * different threads from corrupting it.
     */
    private final List<String> started = Collections.synchronizedList(new ArrayList<>());

    /**
     * One fixed client context, shared by every TestAgent and platform in the test. Only
     * getContext gives a live object, the Robolectric application. getUi returns null, so the
     * platform gets no UI here.
     */
    private final PlatformClientContext client = new PlatformClientContext() {
        public long getStartTime() { return 0L; }
        public String getClientId() { return "client"; }
        public Integer getStatusCode() { return 0; }
        public Context getContext() { return RuntimeEnvironment.getApplication(); }
        public com.netflix.mediaclient.ui.api.SdkUiApi getUi() { return null; }
        public Gson getGson() { return new Gson(); }
        public String getAppPackage() { return "app"; }
    };

    /** An agent that reports the given status when it is started. */
    class TestAgent extends BaseAgent {
        final String name;
        final Status result;

        /**
         * The dependency names become BaseAgent's list. With no varargs that list is empty, as for
         * the user agent, which therefore has nothing to wait for.
         */
        TestAgent(String name, Status result, String... dependencies) {
            super(client, Arrays.asList(dependencies));
            this.name = name;
            this.result = result;
        }

        @Override
        public void start() {
            // The name is recorded before the status is reported, so started reflects the order in
            // which starts were called, not the order in which statuses reached the platform.
            started.add(name);
            // BaseAgent receives this status. The tests expect OK to count as ready, and
            // AGENT_START_FAILED to fail both the agent and the platform.
            onStatusChanged(result);
        }

        @Override
        public String getAgentName() {
            // Other agents' dependency lists refer to agents by this string, so it must match the
            // names passed to their constructors.
            return name;
        }
    }

    /**
     * Named "user" and started with OK. Implementing UserAgent lets the platform recognise it and
     * pass it to onUserAgentReady. Every user method answers null, false, an empty set or
     * LOGGED_OUT.
     */
    class TestUserAgent extends TestAgent implements UserAgent {
        TestUserAgent() {
            super("user", StatusCodes.OK);
        }

        public String getCurrentProfileGuid() { return null; }
        public UserProfile getCurrentProfile() { return null; }
        public UserState getUserState() { return UserState.LOGGED_OUT; }
        public String getCurrentPlayerId() { return null; }
        public Set<UserStatusListener> getUserStatusListeners() { return Collections.emptySet(); }
        public boolean shouldShowProfileGateOrMenu() { return false; }
        public void setPreferredLanguage(String language) { }
        public boolean isUserLoggedIn() { return false; }
        public List<UserProfile> getAllProfiles() { return null; }
        public boolean isCurrentProfileActivated() { return false; }
        public void requestNgpAccessLogout(LogoutReason reason, UserAgentCallback callback) { }
        public void onGamerAccessTokenRenewed(String gamerAccessToken) { }
    }

    /**
     * Keeps the last user agent and the last status it was given. told() turns true once either
     * one arrives.
     */
    static class Listener implements AgentListener {
        UserAgent userAgent;
        Status status;

        @Override
        public void onUserAgentReady(UserAgent userAgent) {
            this.userAgent = userAgent;
        }

        @Override
        public void onStatusChanged(Status status) {
            this.status = status;
        }

        boolean told() {
            return userAgent != null || status != null;
        }
    }

    private Listener startAndWait(NetflixPlatformImpl platform) throws InterruptedException {
        Listener listener = new Listener();
        // The listener is added before start() so it cannot miss a notification that start
        // produces.
        platform.addReadyListener(listener);
        platform.start();
        // Up to 500 rounds of idling the main looper with a 10 ms sleep, so roughly five seconds
        // at most. The method returns even if nothing was heard, and the caller's assertions then
        // fail.
        for (int i = 0; i < 500 && !listener.told(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return listener;
    }

    @Test
    public void agentsStartAfterTheirDependenciesAndThePlatformHandsOutTheUserAgent() throws Exception {
        TestUserAgent user = new TestUserAgent();
        // The list order is deliberately not the start order: profiles needs config and user, and
        // config needs user. The platform must still run user, then config, then profiles.
        List<Agent> agents = Arrays.asList(new TestAgent("profiles", StatusCodes.OK, "config", "user"),
                new TestAgent("config", StatusCodes.OK, "user"), user);
        NetflixPlatformImpl platform = new NetflixPlatformImpl(client, agents, Collections.emptyList());

        Listener listener = startAndWait(platform);

        // assertSame requires the very instance the test built, not a copy or a wrapper.
        assertSame(user, listener.userAgent);
        assertEquals(Arrays.asList("user", "config", "profiles"), started);
        assertTrue(platform.isReady());
        // A listener that comes late is told at once
        Listener late = new Listener();
        // No looper pump comes between adding this listener and checking it, so the notification
        // to a late listener has to be synchronous.
        platform.addReadyListener(late);
        assertSame(user, late.userAgent);
    }

    @Test
    public void theStatusOfAFailedAgentFailsThePlatform() throws Exception {
        // The user agent starts with OK; config, which depends on it, reports AGENT_START_FAILED.
        List<Agent> agents = Arrays.asList(new TestUserAgent(),
                new TestAgent("config", StatusCodes.AGENT_START_FAILED, "user"));
        NetflixPlatformImpl platform = new NetflixPlatformImpl(client, agents, Collections.emptyList());

        Listener listener = startAndWait(platform);

        // assertSame expects the platform to pass on the failing agent's own status object, not a
        // status of its own.
        assertSame(StatusCodes.AGENT_START_FAILED, listener.status);
        assertFalse(platform.isReady());
        // An agent's own listeners hear of its failure, or of its being ready
        boolean[] told = new boolean[2];
        // Index 1 is the failed config agent. Its listener is added after the start, so the agent
        // must replay its final outcome to listeners that arrive late.
        agents.get(1).addListener(new AgentReadyListener<Agent>() {
            public void onReady(Agent agent) { }
            public void onFailed() { told[0] = true; }
        });
        // Index 0 is the user agent, which started with OK. told[1] becomes true only if onReady
        // passes that same instance.
        agents.get(0).addListener(new AgentReadyListener<Agent>() {
            public void onReady(Agent agent) { told[1] = agent == agents.get(0); }
            public void onFailed() { }
        });
        // The replayed callbacks may be posted to the main looper, so it is idled before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(told[0] && told[1]);
    }

    @Test
    public void anAgentThatTwoOthersDependOnIsNoCycle() throws Exception {
        // This is a diamond: left and right both depend on user, top depends on both, and game
        // depends on top. User is reached along two paths, and that must not be taken for a cycle.
        List<Agent> agents = Arrays.asList(new TestUserAgent(), new TestAgent("left", StatusCodes.OK, "user"),
                new TestAgent("right", StatusCodes.OK, "user"), new TestAgent("top", StatusCodes.OK, "left", "right"),
                new TestAgent("game", StatusCodes.OK, "top"));
        NetflixPlatformImpl platform = new NetflixPlatformImpl(client, agents, Collections.emptyList());

        startAndWait(platform);

        assertTrue(platform.isReady());
        // All five agents, user included, must have started exactly once each.
        assertEquals(5, started.size());
    }

    @Test
    public void aDependencyCycleOrAMissingDependencyIsRefused() {
        // The chain a to b to c back to a forms a cycle, with no user agent in the list.
        List<Agent> cycle = Arrays.asList(new TestAgent("a", StatusCodes.OK, "b"), new TestAgent("b", StatusCodes.OK, "c"),
                new TestAgent("c", StatusCodes.OK, "a"));
        // The constructor and start() share one lambda, so the refusal may come from either of
        // them.
        assertThrows(IllegalArgumentException.class,
                () -> new NetflixPlatformImpl(client, cycle, Collections.emptyList()).start());
        // Only the constructor runs in this lambda, so an unknown dependency name must be refused
        // at construction time.
        assertThrows(IllegalArgumentException.class, () -> new NetflixPlatformImpl(client,
                Collections.singletonList(new TestAgent("a", StatusCodes.OK, "missing")), Collections.emptyList()));
    }
}
