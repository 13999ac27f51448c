package com.netflix.mediaclient.service.user;

import com.netflix.mediaclient.service.Agent;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository;

import java.util.Set;

/**
 * The agent that holds the signed-in user and profile; the platform hands it to its listeners once ready.
 * Written in Java so that Kotlin callers reach its getters both as calls and as properties.
 */
public interface UserAgent extends Agent {
    String getCurrentProfileGuid();

    UserProfile getCurrentProfile();

    UserState getUserState();

    /** The player id of the current profile, if any. */
    String getCurrentPlayerId();

    /** The listeners told of sign-in, sign-out and profile changes. */
    Set<UserStatusListener> getUserStatusListeners();

    /** The repository that the user's GraphQL operations go through. */
    GraphQLRepository getGraphQLRepository();

    /** True while the player still has to pick or unlock a profile (the profile gate or the menu). */
    boolean shouldShowProfileGateOrMenu();

    void setPreferredLanguage(String language);

    /** Where the user stands: signed out, signed in without a usable profile, or signed in with one. */
    enum UserState {
        LOGGED_OUT,
        PROFILE_INCOMPLETE,
        LOGGED_IN
    }

    /** Why the user was signed out. */
    enum LogoutReason {
        USER_INITIATED,
        TOKENS_EXCEEDED,
        NGP_ACCESS_REVOKED
    }
}
