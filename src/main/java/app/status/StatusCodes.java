/*
 * Keeps one shared StatusCodeStatus for each status code, created once when the class is first
 * loaded, so callers hand out these instances instead of building a status per result. Every
 * constant wraps the StatusCode of its own name, except three DRM constants described below, and
 * the class has no other state.
 */
package app.status;

import com.netflix.mediaclient.StatusCode;

/**
 * The shared statuses that carry a code only.
 */
public final class StatusCodes {
    /**
     * Being static and final, each name refers to the same object for the life of the process, so
     * a status may be compared with == as well as by its code.
     */
    public static final StatusCodeStatus OK = new StatusCodeStatus(StatusCode.OK);
    public static final StatusCodeStatus DEFAULT = new StatusCodeStatus(StatusCode.DEFAULT);
    public static final StatusCodeStatus NONE = new StatusCodeStatus(StatusCode.NONE);
    public static final StatusCodeStatus ACTION = new StatusCodeStatus(StatusCode.ACTION);
    public static final StatusCodeStatus DEVICE_ID_STORED = new StatusCodeStatus(StatusCode.DEVICE_ID_STORED);
    public static final StatusCodeStatus PROFILE_UNLOCKED = new StatusCodeStatus(StatusCode.PROFILE_UNLOCKED);
    /**
     * The wrapped code is the only thing that differs between these fields; adding a status means
     * adding its StatusCode value and one line here.
     */
    public static final StatusCodeStatus FAILED = new StatusCodeStatus(StatusCode.FAILED);
    public static final StatusCodeStatus GENERIC_FAILURE = new StatusCodeStatus(StatusCode.GENERIC_FAILURE);
    public static final StatusCodeStatus UNKNOWN_ERROR = new StatusCodeStatus(StatusCode.UNKNOWN_ERROR);
    public static final StatusCodeStatus NETWORK_ERROR = new StatusCodeStatus(StatusCode.NETWORK_ERROR);
    public static final StatusCodeStatus TIMEOUT = new StatusCodeStatus(StatusCode.TIMEOUT);
    public static final StatusCodeStatus PENDING = new StatusCodeStatus(StatusCode.PENDING);
    public static final StatusCodeStatus NO_STATUS = new StatusCodeStatus(StatusCode.NO_STATUS);
    public static final StatusCodeStatus AGENT_NOT_READY = new StatusCodeStatus(StatusCode.AGENT_NOT_READY);
    public static final StatusCodeStatus AGENT_START_FAILED = new StatusCodeStatus(StatusCode.AGENT_START_FAILED);
    /**
     * No field checks or maps its code, so a constant reports exactly the code named in its
     * initializer.
     */
    public static final StatusCodeStatus MISSING_USER_ID = new StatusCodeStatus(StatusCode.MISSING_USER_ID);
    public static final StatusCodeStatus INVALID_USER_STATE = new StatusCodeStatus(StatusCode.INVALID_USER_STATE);
    public static final StatusCodeStatus INVALID_PROFILE = new StatusCodeStatus(StatusCode.INVALID_PROFILE);
    public static final StatusCodeStatus INVALID_PROFILE_REQUEST = new StatusCodeStatus(StatusCode.INVALID_PROFILE_REQUEST);
    public static final StatusCodeStatus INVALID_PIN = new StatusCodeStatus(StatusCode.INVALID_PIN);
    public static final StatusCodeStatus NO_PROFILE = new StatusCodeStatus(StatusCode.NO_PROFILE);
    public static final StatusCodeStatus PROFILE_LOCKED = new StatusCodeStatus(StatusCode.PROFILE_LOCKED);
    public static final StatusCodeStatus PROFILE_NOT_STORED = new StatusCodeStatus(StatusCode.PROFILE_NOT_STORED);
    public static final StatusCodeStatus PROFILE_SWITCH_FAILED = new StatusCodeStatus(StatusCode.PROFILE_SWITCH_FAILED);
    public static final StatusCodeStatus PROFILES_UNAVAILABLE = new StatusCodeStatus(StatusCode.PROFILES_UNAVAILABLE);
    public static final StatusCodeStatus NO_GAMER_ACCESS_TOKEN = new StatusCodeStatus(StatusCode.NO_GAMER_ACCESS_TOKEN);
    public static final StatusCodeStatus LOGIN_THROTTLED = new StatusCodeStatus(StatusCode.LOGIN_THROTTLED);
    public static final StatusCodeStatus INCORRECT_PASSWORD = new StatusCodeStatus(StatusCode.INCORRECT_PASSWORD);
    public static final StatusCodeStatus PASSWORD_REQUIRED = new StatusCodeStatus(StatusCode.PASSWORD_REQUIRED);
    public static final StatusCodeStatus SILENT_LOGIN_ERROR = new StatusCodeStatus(StatusCode.SILENT_LOGIN_ERROR);
    public static final StatusCodeStatus SILENT_ACCOUNT_ERROR = new StatusCodeStatus(StatusCode.SILENT_ACCOUNT_ERROR);
    public static final StatusCodeStatus NOT_ELIGIBLE_FOR_GAMES = new StatusCodeStatus(StatusCode.NOT_ELIGIBLE_FOR_GAMES);
    public static final StatusCodeStatus APP_UPDATE_REQUIRED = new StatusCodeStatus(StatusCode.APP_UPDATE_REQUIRED);
    public static final StatusCodeStatus GAME_UPDATE_REQUIRED = new StatusCodeStatus(StatusCode.GAME_UPDATE_REQUIRED);
    public static final StatusCodeStatus MSL_INIT_FAILED = new StatusCodeStatus(StatusCode.MSL_INIT_FAILED);
    public static final StatusCodeStatus MSL_RETRIES_EXCEEDED = new StatusCodeStatus(StatusCode.MSL_RETRIES_EXCEEDED);
    public static final StatusCodeStatus DRM_ILLEGAL_STATE = new StatusCodeStatus(StatusCode.DRM_ILLEGAL_STATE);
    public static final StatusCodeStatus DRM_UNSUPPORTED_SCHEME = new StatusCodeStatus(StatusCode.DRM_UNSUPPORTED_SCHEME);
    /**
     * This wraps StatusCode.DRM_UNSUPPORTED_SCHEME, the same code as DRM_UNSUPPORTED_SCHEME above;
     * the two are separate objects, so only an identity check tells them apart.
     */
    public static final StatusCodeStatus DRM_PROVISIONING_UNSUPPORTED_SCHEME = new StatusCodeStatus(StatusCode.DRM_UNSUPPORTED_SCHEME);
    /**
     * DRM_SESSION_FAILURE and DRM_INIT_FAILURE both wrap StatusCode.DRM_FAILURE: handling keyed on
     * the code treats them as one status, while == still separates them.
     */
    public static final StatusCodeStatus DRM_SESSION_FAILURE = new StatusCodeStatus(StatusCode.DRM_FAILURE);
    public static final StatusCodeStatus DRM_INIT_FAILURE = new StatusCodeStatus(StatusCode.DRM_FAILURE);
    public static final StatusCodeStatus WIDEVINE_NOT_SUPPORTED = new StatusCodeStatus(StatusCode.WIDEVINE_NOT_SUPPORTED);
    public static final StatusCodeStatus WIDEVINE_PLUGIN_BAD_STATE = new StatusCodeStatus(StatusCode.WIDEVINE_PLUGIN_BAD_STATE);
    public static final StatusCodeStatus ESN_MIGRATION_FAILED_NO_NETWORK = new StatusCodeStatus(StatusCode.ESN_MIGRATION_FAILED_NO_NETWORK);
    /**
     * The numbered MSL constants each wrap the StatusCode with the same number in its name.
     */
    public static final StatusCodeStatus MSL_ERROR_204042 = new StatusCodeStatus(StatusCode.MSL_ERROR_204042);
    public static final StatusCodeStatus MSL_ERROR_207004 = new StatusCodeStatus(StatusCode.MSL_ERROR_207004);
    public static final StatusCodeStatus MSL_ERROR_207007 = new StatusCodeStatus(StatusCode.MSL_ERROR_207007);

    /**
     * The private constructor leaves the class with no instances; only its static fields are used.
     */
    private StatusCodes() {
    }
}
