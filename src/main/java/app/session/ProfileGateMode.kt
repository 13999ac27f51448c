package app.session

/** What the access flow decided: the profile gate, a sign-out, a sync, an error, or nothing to show. */
enum class ProfileGateMode {
    PENDING,
    ACTIVE,
    INACTIVE,
    SIGN_OUT,
    BLOCKED,
    PROFILE_GATE,
    NONE,
    LOGGED_OUT,
    NETWORK_ERROR,
    ERROR,
    SECONDARY_SYNC,
    PRIMARY_SYNC,
}
