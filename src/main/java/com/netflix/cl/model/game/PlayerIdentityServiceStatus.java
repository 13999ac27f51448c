package com.netflix.cl.model.game;

/**
 * The result of a player identity lookup.
 */
public enum PlayerIdentityServiceStatus {
    ok,
    errorLimitExceeded,
    errorNetwork,
    errorPlatformNotInitialized,
    errorUnknown
}
