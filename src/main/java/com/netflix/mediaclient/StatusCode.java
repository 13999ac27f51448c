package com.netflix.mediaclient;

/**
 * Status codes of the SDK. A code of zero or above is a success, a negative code an error; the MSL and
 * handle codes carry the server's number; the DRM and Widevine failures lie in -119..-90, where the error screen
 * offers a restart.
 */
public enum StatusCode {
    OK(0), DEFAULT(1), NONE(2), ACTION(3), DEVICE_ID_STORED(4), PROFILE_UNLOCKED(5), FAILED(-1),
    GENERIC_FAILURE(-2), UNKNOWN_ERROR(-4), REQUEST_FAILED(-6),
    ERROR_EXTENSION_MATCH(-7), TIMEOUT(-8), PENDING(-9), NO_STATUS(-10), MISSING_STATUS(-11),
    AGENT_NOT_READY(-12), AGENT_START_FAILED(-13),
    MISSING_USER_ID(-17), INVALID_USER_STATE(-18), INVALID_PROFILE(-19), INVALID_PROFILE_REQUEST(-20),
    INVALID_PIN(-21), NO_PROFILE(-22), PROFILE_LOCKED(-23), PROFILE_NOT_STORED(-24),
    PROFILE_SWITCH_FAILED(-25), PROFILES_UNAVAILABLE(-26), NO_GAMER_ACCESS_TOKEN(-27), LOGIN_THROTTLED(-28),
    INCORRECT_PASSWORD(-29), PASSWORD_REQUIRED(-30), SILENT_LOGIN_ERROR(-31), SILENT_ACCOUNT_ERROR(-32),
    NOT_ELIGIBLE_FOR_GAMES(-33), MATURITY_RATING_ERROR(-34), MEMBERSHIP_CHANGED(-35),
    GAME_UPDATE_REQUIRED(-37), NETFLIX_DISABLED_FEATURE(-39),
    MSL_ERROR(-41), MSL_INIT_FAILED(-42), MSL_RETRIES_EXCEEDED(-43),
    MSL_LOGOUT_REQUIRED(-44), ESN_MIGRATION_FAILED_NO_NETWORK(-45), DRM_FAILURE(-90), DRM_ILLEGAL_STATE(-91),
    DRM_UNSUPPORTED_SCHEME(-92), WIDEVINE_NOT_SUPPORTED(-93), WIDEVINE_PLUGIN_BAD_STATE(-94),
    HANDLE_ERROR_200(-200), HANDLE_ERROR_201(-201), HANDLE_ERROR_202(-202), MSL_ERROR_204042(-204042),
    MSL_ERROR_207004(-207004), MSL_ERROR_207007(-207007),
    // The transport's codes, under the names its callers give them (VolleyErrorMapper, the fetchers): a network
    // failure (v0), a response that can't be parsed (m0) and the reasons read from it (s, w, x, r, v, q, t, u),
    // no connection (f), an unknown host (w0), a refused connection (x0), a timed-out socket (y0).
    v0(-51), m0(-52), s(-53), w(-54), x(-55), r(-56), v(-57), q(-58), t(-59), u(-60), f(-61), w0(-62), x0(-63),
    y0(-64),
    // The error screen and the login results read the codes below by position (90 on); placeholders fill the rest.
    P68, P69, P70, P71, P72, P73, P74, P75, P76, P77, P78, P79, P80, P81, P82, P83, P84, P85, P86, P87, P88, P89,
    NETWORK_ERROR(-5), DEVICE_ERROR(-15), GENERIC_ERROR(-3), P93, P94, ACCOUNT_ERROR(-14), P96,
    APP_UPDATE_REQUIRED(-36), NETFLIX_NOT_INITIALIZED(-40), P99, PROFILE_ERROR(-16), GAME_NOT_RELEASED(-38);

    public final int value;

    StatusCode(int value) {
        this.value = value;
    }

    StatusCode() {
        this(Integer.MIN_VALUE);
    }
}
