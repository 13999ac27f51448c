/*
 * Decides the profile gate state when a game starts. Only users who are logged in or have an
 * incomplete profile are checked. For them, a stored expiry value in preferences is compared with
 * the current time in seconds. While that expiry lies ahead, the result is BLOCKED or
 * PROFILE_GATE, depending on the user status. Every other path returns NONE, with PROFILE_UNLOCKED
 * or INVALID_USER_STATE.
 */
package app.session

import android.content.Context
import app.auth.AuthCheckModule
import app.auth.ConfigAgent
import app.auth.ConfigSettings
import app.auth.PreferencesHolder
import app.session2.BaseGameLauncher
import app.status.StatusCodes
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentImpl
import com.netflix.mediaclient.service.user.UserSession
import com.netflix.mediaclient.util.PrefsStore
import com.netflix.nfgsdk.internal.GameAppContext
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Works out which profile gate state applies from the current user state and the cached
 * profile hold expiration time.
 */
public class ProfileGateChecker(
    context: Context,
    gameAppContext: GameAppContext,
    platform: NetflixPlatform,
    userAgent: UserAgent,
    userSession: UserSession,
    settings: ConfigAgent,
) : BaseGameLauncher(
    context, gameAppContext, platform, userAgent, userSession, settings
) {
    public companion object {}

    override suspend fun start(): ProfileGateState {
        val agent = userAgent as UserAgentImpl
        Log.d(LoginResultCallback.decodeString(""), LoginResultCallback.decodeString("") + (userAgent as UserAgentImpl).status().userState())

        when ((userAgent as UserAgentImpl).status().userState()) {
            UserAgent.UserState.PROFILE_INCOMPLETE, UserAgent.UserState.LOGGED_IN -> {
                // With no auth module, the preference check is skipped and the user is reported as
                // unlocked.
                val module: AuthCheckModule? = (settings as ConfigSettings).authModule
                if (module != null) {
                    // -1 is the default when the preference is missing, and it is treated as no
                    // stored expiry.
                    val storedExpiry = PrefsStore.getLongPref(
                        module.authHandler.settingsStore.context, LoginResultCallback.decodeString(""), -1L
                    )
                    when {
                        // With no stored value, this only logs and then falls through to the
                        // unlocked result.
                        storedExpiry == -1L -> Log.d(LoginResultCallback.decodeString(""), LoginResultCallback.decodeString(""))
                        else -> {
                            val nowMillis = System.currentTimeMillis()
                            val now = nowMillis.toDuration(DurationUnit.MILLISECONDS)
                            // This is the current time in whole seconds: 5,500 ms gives 5.
                            val cachedExpirySec = now.inWholeSeconds
                            // The profile is locked while now is strictly earlier than the stored
                            // value: with a stored value of 100, a now of 99 is locked and a now
                            // of 100 is not. So the stored value must be in seconds.
                            val isLocked = cachedExpirySec < storedExpiry
                            Log.d(
                                LoginResultCallback.decodeString(""),
                                "${LoginResultCallback.decodeString("")}$cachedExpirySec${LoginResultCallback.decodeString("")}$storedExpiry${LoginResultCallback.decodeString("")}$isLocked"
                            )
                            if (isLocked) {
                                Log.info(LoginResultCallback.decodeString(""), LoginResultCallback.decodeString(""))
                                val status = (userAgent as UserAgentImpl).status()
                                // A blocked status gives BLOCKED with a decoded message; any other
                                // status gives PROFILE_GATE with the status's gate reason. Both
                                // use PROFILE_LOCKED and stay dismissible.
                                if (status.isBlocked()) {
                                    return ProfileGateState(
                                        ProfileGateMode.BLOCKED,
                                        StatusCodes.PROFILE_LOCKED,
                                        message = LoginResultCallback.decodeString(""),
                                        dismissible = true,
                                    )
                                } else {
                                    return ProfileGateState(
                                        ProfileGateMode.PROFILE_GATE,
                                        StatusCodes.PROFILE_LOCKED,
                                        reason = (userAgent as UserAgentImpl).status().gateReason(),
                                        dismissible = true,
                                    )
                                }
                            }
                        }
                    }
                }
                // This is reached when there is no auth module, no stored expiry, or the expiry
                // has passed.
                return ProfileGateState(
                    ProfileGateMode.NONE, StatusCodes.PROFILE_UNLOCKED, dismissible = true,
                )
            }
            else -> {
                // Any other user state is logged as a warning and reported as INVALID_USER_STATE,
                // not as unlocked.
                Log.warn(LoginResultCallback.decodeString(""), LoginResultCallback.decodeString(""))
                return ProfileGateState(
                    ProfileGateMode.NONE, StatusCodes.INVALID_USER_STATE, dismissible = true,
                )
            }
        }
    }
}
