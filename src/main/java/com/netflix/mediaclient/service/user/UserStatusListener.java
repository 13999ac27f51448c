package com.netflix.mediaclient.service.user;

/**
 * Told by the user agent when the user signs in or out, switches profile, or when the current profile
 * is ready to use. Listeners override the calls they need.
 */
public interface UserStatusListener {
    default void onLogin() {
    }

    default void onLogout(UserAgent.LogoutReason reason) {
    }

    default void onProfileChange(boolean success) {
    }

    default void onCurrentProfileReadyToUse() {
    }
}
