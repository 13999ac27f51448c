/*
 * Starts the real platform with TestCredentials.install and Launched.startProviders, waits until
 * it is ready, then finds its UserAgentImpl in the agent registry. Repositories, a broadcast
 * callback and the menu activity are then driven against that agent: listing and selecting
 * profiles, a login where only kids profiles exist, a menu sign-out, a sign-in, opening the menu,
 * and an auto-login token request whose GraphQL fetch throws. The platform comes from
 * NetflixGames.getInstance(), so the same agent carries over between tests. Fields planted with
 * ReflectionHelpers are therefore reset in finally blocks. pumpUntil idles the main looper while
 * the answers arrive.
 */
package com.netflix.mediaclient.service.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import app.auth.AuthStatus;
import app.status.StatusCodes;
import app.status2.StatusToken;
import cache.CachePolicy;
import com.cymeria.engine.framework.Launched;
import com.apollographql.apollo3.api.ApolloResponse;
import com.apollographql.apollo3.api.Mutation;
import com.apollographql.apollo3.api.Query;
import com.netflix.games.NetflixGames;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;
import com.netflix.mediaclient.ui.auth.SdkAuthRepository;
import com.netflix.mediaclient.ui.menu.MenuActivity;
import com.netflix.mediaclient.ui.menu.MenuSettingType;
import com.netflix.mediaclient.ui.menu.MenuSettingsRepository;
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModel;
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateRepositoryImpl;
import com.netflix.nfgsdk.internal.TestCredentials;
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository;
import graphql.GraphQLAgent;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

// The screens' and the menu's repositories find the platform's user agent as their GameUserManager.
@RunWith(RobolectricTestRunner.class)
public class GameUserManagerJobsTest {
    private static void pumpUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds of looper idling with a 10 ms sleep, about three seconds at most. It
        // returns quietly on timeout, and the assertion after it then reports a wrong value.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Each test calls this. It installs the credentials and starts the providers again, then
     * blocks until isReady holds or pumpUntil gives up.
     */
    private static UserAgentImpl userAgent() throws Exception {
        TestCredentials.install();
        Launched.startProviders();
        pumpUntil(() -> NetflixGames.getInstance().getPlatform().isReady());
        return NetflixGames.getInstance().getPlatform().getAgentRegistry().findAgent(UserAgentImpl.class);
    }

    private static UserProfile profile(Map<String, Object> answers) {
        // Any method not in the map answers false when it returns boolean and null otherwise. A
        // proxy returning null for a primitive return type would throw NullPointerException when
        // unboxed.
        return (UserProfile) Proxy.newProxyInstance(UserProfile.class.getClassLoader(), new Class<?>[] { UserProfile.class },
                (proxy, method, args) -> answers.getOrDefault(method.getName(), method.getReturnType() == boolean.class ? false : null));
    }

    @Test
    public void theProfileGateListsAndSelectsTheUserAgentsProfiles() throws Exception {
        UserAgentImpl agent = userAgent();
        UserProfile ann = profile(Map.of("getProfileGuid", "g-ann", "getProfileName", "Ann", "getGamerAccessToken", "token"));
        // The agent's profiles field is overwritten with a single profile, bypassing any account
        // fetch.
        ReflectionHelpers.setField(agent, "profiles", List.of(ann));
        try {
            List<Object> answers = new ArrayList<>();
            ProfilesGateRepositoryImpl gate = new ProfilesGateRepositoryImpl();
            // The ternary only turns add's boolean into a Unit result; both branches return
            // Unit.INSTANCE.
            gate.getProfilesList((status, list) -> answers.add(list) ? Unit.INSTANCE : Unit.INSTANCE);
            gate.selectProfile("g-ann", "", (status, current, message) -> answers.add(status) ? Unit.INSTANCE : Unit.INSTANCE);
            // Two answers are expected: the list from getProfilesList, then the status from
            // selectProfile.
            pumpUntil(() -> answers.size() == 2);

            // The order is fixed: the list (holding the same proxy) first, then OK.
            assertEquals(List.of(List.of(ann), StatusCodes.OK), answers);
            // Selection must make that same proxy the agent's current profile.
            assertSame(ann, agent.getCurrentProfile());
        } finally {
            // Both fields are cleared so later tests on the same agent start with no profiles and
            // no current profile.
            ReflectionHelpers.setField(agent, "profiles", null);
            ReflectionHelpers.setField(agent, "profile", null);
        }
    }

    @Test
    public void aSignInToAnAccountOfKidsProfilesOnlySelectsNone() throws Exception {
        UserAgentImpl agent = userAgent();
        // The only profile is a kids profile; isKidsProfile answers true.
        ReflectionHelpers.setField(agent, "profiles", List.of(profile(Map.of("getProfileGuid", "g-kid", "isKidsProfile", true))));
        List<Boolean> changes = new ArrayList<>();
        UserStatusListener listener = new UserStatusListener() {
            @Override
            public void onProfileChange(boolean success) {
                changes.add(success);
            }
        };
        // The listener goes straight into the agent's own listener set and is removed again in
        // finally.
        agent.getUserStatusListeners().add(listener);
        try {
            // The login callback reports OK with null for the other two arguments.
            new AuthBroadcastCallback(agent).onLoginComplete(StatusCodes.OK, null, null);
            pumpUntil(() -> !changes.isEmpty());

            // Exactly one profile change is expected, reported as unsuccessful, because a kids
            // profile is not chosen.
            assertEquals(List.of(false), changes);
            // The current profile must stay null.
            assertNull(agent.getCurrentProfile());
        } finally {
            agent.getUserStatusListeners().remove(listener);
            ReflectionHelpers.setField(agent, "profiles", null);
        }
    }

    @Test
    public void aSignOutFromTheMenuReachesTheUserAgentAndItsChangeListeners() throws Exception {
        UserAgentImpl agent = userAgent();
        List<String> heard = new ArrayList<>();
        GameUserManager.UserChangeListener listener = new GameUserManager.UserChangeListener() {
            @Override
            public void onLogoutComplete(Status status, String message) {
                heard.add(message);
            }
        };
        agent.addUserChangeListener(listener);
        // The repository's callback adds "true" when the logout status succeeds.
        new MenuSettingsRepository().logout((status, message) -> heard.add(status.isSuccess() + "") ? Unit.INSTANCE : Unit.INSTANCE);
        // Two entries are awaited: the repository's success flag and the change listener's
        // message. They can arrive in either order, so the assertion compares them as a set.
        pumpUntil(() -> heard.size() == 2);
        // The listener is removed before the assertions, so a failure cannot leave it attached to
        // the agent.
        agent.removeGameUserManagerListener(listener);

        // The change listener's message is expected to be the USER_INITIATED reason's name.
        assertEquals(Set.of("true", UserAgent.LogoutReason.USER_INITIATED.name()), new HashSet<>(heard));
        // After the logout the agent holds no profile list.
        assertNull(agent.getAllProfiles());
    }

    @Test
    public void theSignInIsAnsweredFailedAsNoFileHoldsItsRequest() throws Exception {
        userAgent();
        List<Status> answers = new ArrayList<>();
        // The login parameters are arbitrary; only the status sent to the callback is checked.
        new SdkAuthRepository().login(new LoginParams("a@example.com", "secret"), status -> answers.add(status) ? Unit.INSTANCE : Unit.INSTANCE);
        pumpUntil(() -> !answers.isEmpty());

        // Exactly one answer, FAILED, is expected.
        assertEquals(List.of(StatusCodes.FAILED), answers);
    }

    @Test
    public void theMenuOpensWithThePlatformAndListsTheUserAgentsProfiles() throws Exception {
        userAgent();
        Application app = RuntimeEnvironment.getApplication();
        // Only the intent is made here. The activity itself is built from that intent on the next
        // lines.
        MenuActivity.Companion.startMenuSettingsActivity(app, MenuSettingType.HOME, true, "menu-key");
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityController<MenuActivity> menu = Robolectric.buildActivity(MenuActivity.class, intent).setup();
        // A ViewModelProvider on the same activity returns the model already stored for that
        // class, so this is the model the activity itself uses.
        MenuSettingsViewModel viewModel = new ViewModelProvider(menu.get()).get(MenuSettingsViewModel.class);
        // Waits until the profiles LiveData has been given any value.
        pumpUntil(() -> viewModel.getProfiles().getValue() != null);
        menu.pause().stop(); // the SDK's UI counts its started screens for the whole run

        // An empty list is expected, since the earlier tests reset the agent's profiles.
        assertEquals(List.of(), viewModel.getProfiles().getValue());
    }

    @Test
    public void aTokenRequestWhoseFetchThrowsIsAnsweredFailed() throws Exception {
        userAgent();
        GraphQLAgent graphQL = NetflixGames.getInstance().getPlatform().getAgentRegistry().findAgent(GraphQLAgent.class);
        // This is the backing field of the agent's lazily made repository. It is saved so finally
        // can put it back.
        Object kept = ReflectionHelpers.getField(graphQL, "graphQLRepository$delegate");
        // A repository whose query and mutation calls both throw replaces it, wrapped in an
        // already-initialised Lazy.
        ReflectionHelpers.setField(graphQL, "graphQLRepository$delegate", LazyKt.lazyOf(new GraphQLRepository() {
            public <D extends Query.Data> Object executeQuery(Query<D> query, String authToken, String profileToken,
                    Continuation<? super ApolloResponse<D>> continuation) {
                throw new IllegalStateException("no session");
            }

            public <D extends Mutation.Data> Object executeMutation(Mutation<D> mutation, CachePolicy cachePolicy, String token,
                    boolean applyFlag, String extraHeader, Continuation<? super ApolloResponse<D>> continuation) {
                throw new IllegalStateException("no session");
            }
        }));
        try {
            List<Object> answer = new ArrayList<>();
            new MenuSettingsRepository().createAutoLoginToken(new Continuation<StatusToken>() {
                public CoroutineContext getContext() {
                    return EmptyCoroutineContext.INSTANCE;
                }

                // resumeWith is the only way the answer comes back, so the list fills once the
                // suspended call finishes.
                public void resumeWith(Object result) {
                    answer.add(result);
                }
            });
            pumpUntil(() -> !answer.isEmpty());

            // The cast expects the call to resume with a StatusToken, not an exception. The thrown
            // fetch must therefore surface as a REQUEST_FAILED status.
            assertEquals(AuthStatus.REQUEST_FAILED, ((StatusToken) answer.get(0)).getStatus());
        } finally {
            // The saved delegate is restored, so later tests see the agent's own repository again.
            ReflectionHelpers.setField(graphQL, "graphQLRepository$delegate", kept);
        }
    }
}
