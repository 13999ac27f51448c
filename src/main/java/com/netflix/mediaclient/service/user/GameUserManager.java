package com.netflix.mediaclient.service.user;

import androidx.annotation.NonNull;

import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.Agent;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery;

import java.util.List;

/**
 * The user agent as the SDK's screens use it: the account's profiles, sign-in, sign-out, profile refresh and
 * selection, each answered through a {@link GameUserManagerListener}. Written in Java so that Kotlin callers
 * reach its getters both as calls and as properties.
 */
public interface GameUserManager extends Agent {
    void addUserChangeListener(@NonNull UserChangeListener listener);

    void removeGameUserManagerListener(@NonNull UserChangeListener listener);

    List<UserProfile> getAllProfiles();

    UserProfile getCurrentProfile();

    void login(@NonNull LoginParams loginParams, @NonNull GameUserManagerListener listener);

    void logout(@NonNull GameUserManagerListener listener);

    void refreshProfiles(@NonNull GameUserManagerListener listener);

    void selectProfile(String profileGuid, String pin, @NonNull GameUserManagerListener listener);

    /** Told of the outcome of each request, and of the sign-in configuration. */
    interface GameUserManagerListener {
        void onLoginComplete(@NonNull Status status, String profileId, String name);

        void onLogoutComplete(@NonNull Status status, String message);

        void onProfileChangeComplete(@NonNull Status status, String profileGuid, String name, String message);

        void onRefreshProfilesComplete(@NonNull Status status);

        void onLoginConfigResponse(@NonNull Status status, NgpLoginConfigurationQuery.Data response);
    }

    /** A listener that ignores every call; its subclasses take the ones they wait for. */
    abstract class UserChangeListener implements GameUserManagerListener {
        @Override
        public void onLoginComplete(@NonNull Status status, String profileId, String name) {
        }

        @Override
        public void onLogoutComplete(@NonNull Status status, String message) {
        }

        @Override
        public void onProfileChangeComplete(@NonNull Status status, String profileGuid, String name, String message) {
        }

        @Override
        public void onRefreshProfilesComplete(@NonNull Status status) {
        }

        @Override
        public void onLoginConfigResponse(@NonNull Status status, NgpLoginConfigurationQuery.Data response) {
        }
    }
}
