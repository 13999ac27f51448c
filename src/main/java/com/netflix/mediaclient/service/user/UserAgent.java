package com.netflix.mediaclient.service.user;

import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.Agent;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery;

import java.util.List;
import java.util.Set;

/**
 * The agent that holds the signed-in user and profile; the platform hands it to its listeners once ready.
 * Written in Java so that Kotlin callers reach its getters both as calls and as properties. Its GraphQL repository
 * ({@link GraphQLRepositoryOwner}, Kotlin) is the one an agent's {@code graphQLRepository} gives.
 */
public interface UserAgent extends Agent, GraphQLRepositoryOwner {
    String getCurrentProfileGuid();

    UserProfile getCurrentProfile();

    UserState getUserState();

    /** The account's profiles; null while signed out. */
    List<UserProfile> getAllProfiles();

    /** True when the current profile is ready to use (its gamer token, and the handle the account asks for). */
    boolean isCurrentProfileActivated();

    /** The player id of the current profile, if any. */
    String getCurrentPlayerId();

    /** The listeners told of sign-in, sign-out and profile changes. */
    Set<UserStatusListener> getUserStatusListeners();

    /** True while the player still has to pick or unlock a profile (the profile gate or the menu). */
    boolean shouldShowProfileGateOrMenu();

    void setPreferredLanguage(String language);

    /** True when the user is signed in with a profile that is ready to use. */
    boolean isUserLoggedIn();

    /** Signs the user out because the account lost its access (or its tokens); the callback is told when done. */
    void requestNgpAccessLogout(LogoutReason reason, UserAgentCallback callback);

    /** Keeps the gamer access token that the access check renewed for the current profile. */
    void onGamerAccessTokenRenewed(String gamerAccessToken);

    /** Where the user stands: signed out, signed in without a usable profile, or signed in with one. */
    enum UserState {
        LOGGED_OUT,
        PROFILE_INCOMPLETE,
        LOGGED_IN
    }

    /** Told of the sign-in configuration the server gave, or of why it could not be had. */
    interface NgpLoginConfigCallback {
        void onLoginConfigFail(Status res);

        void onLoginConfigSuccess(NgpLoginConfigurationQuery.Data response);
    }

    /** Why the user was signed out. */
    enum LogoutReason {
        USER_INITIATED,
        TOKENS_EXCEEDED,
        NGP_ACCESS_REVOKED
    }
}
