/*
 * Decides which profile-gate state a game session starts in, based on the user agent's login
 * state. For logged-in and incomplete-profile users, start() first honours a pending
 * access-revocation flag held in the auth module's tracker store; it clears that flag in memory
 * and in preferences before requesting logout. Otherwise, an incomplete profile goes to
 * resolveSharedLogout, which answers at once. A logged-in user goes to checkSharedLogout, which
 * suspends until the auth module's login-status request reports back through a
 * LoginResultCallback. The userAgent and settings are cast to UserAgentImpl and ConfigSettings, so
 * any other implementation fails with a ClassCastException.
 */
package app.session

import android.content.Context
import app.auth.AuthCheckModule
import app.session2.BaseGameLauncher
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentImpl
import com.netflix.mediaclient.service.user.UserSession
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.util.PrefsStore
import com.netflix.nfgsdk.internal.GameAppContext
import app.status.StatusCodes
import app.auth.ConfigAgent
import app.auth.ConfigSettings
import kotlin.coroutines.suspendCoroutine

/**
 * Only adds start logic; every constructor value passes straight to BaseGameLauncher, whose
 * userAgent, userSession and settings members the methods below read.
 */
internal class LoginFlow(
    context: Context,
    gameAppContext: GameAppContext,
    platform: NetflixPlatform,
    userAgent: UserAgent,
    userSession: UserSession,
    settings: ConfigAgent
) : BaseGameLauncher(context, gameAppContext, platform, userAgent, userSession, settings) {

    override suspend fun start(): ProfileGateState {
        val userAgent = userAgent as UserAgentImpl
        Log.info(LoginResultCallback.decodeString(""), LoginResultCallback.decodeString("") + userAgent.getUserState())
        // The when is an expression with no else, so these three branches must cover every
        // UserState for it to compile.
        return when (userAgent.getUserState()) {
            UserAgent.UserState.LOGGED_OUT -> {
                Log.info(LoginResultCallback.decodeString(""), LoginResultCallback.decodeString(""))
                // A logged-out user goes straight to the SSO flow, without consulting the
                // pending-logout flag.
                userAgent.startSsoFlow()
            }
            UserAgent.UserState.PROFILE_INCOMPLETE -> {
                // If authModule or its tracker is null, the pending-logout check is skipped and
                // control falls through to the shared-logout check.
                val tracker = (settings as ConfigSettings).authModule?.ngpAccessTracker
                if (tracker != null) {
                    val store = tracker.store
                    if (store.logoutPending) {
                        // Clearing the flag in memory and committing the preference means the
                        // revocation logout is requested once, and later starts see it cleared.
                        store.logoutPending = false
                        PrefsStore.putBooleanPref(store.context, LoginResultCallback.decodeString(""), false)
                        PrefsStore.commitPrefs(store.context)
                        Log.info(LoginResultCallback.decodeString(""), LoginResultCallback.decodeString(""))
                        userAgent.requestNgpAccessLogout(UserAgent.LogoutReason.NGP_ACCESS_REVOKED, null)
                        // Returns without waiting for the logout to finish and without any
                        // shared-logout check.
                        return ProfileGateState(
                            ProfileGateMode.LOGGED_OUT,
                            StatusCodes.DEFAULT,
                            LoginResultCallback.decodeString("")
                        )
                    }
                }
                resolveSharedLogout()
            }
            UserAgent.UserState.LOGGED_IN -> {
                // Same pending-logout handling as the incomplete-profile branch, so a change to
                // one copy needs the other.
                val tracker = (settings as ConfigSettings).authModule?.ngpAccessTracker
                if (tracker != null) {
                    val store = tracker.store
                    if (store.logoutPending) {
                        store.logoutPending = false
                        PrefsStore.putBooleanPref(store.context, LoginResultCallback.decodeString(""), false)
                        PrefsStore.commitPrefs(store.context)
                        Log.info(LoginResultCallback.decodeString(""), LoginResultCallback.decodeString(""))
                        userAgent.requestNgpAccessLogout(UserAgent.LogoutReason.NGP_ACCESS_REVOKED, null)
                        return ProfileGateState(
                            ProfileGateMode.LOGGED_OUT,
                            StatusCodes.DEFAULT,
                            LoginResultCallback.decodeString("")
                        )
                    }
                }
                Log.info(LoginResultCallback.decodeString(""), LoginResultCallback.decodeString(""))
                checkSharedLogout(LoginResultCallback.decodeString(""))
            }
        }
    }

    /**
     * The reason is only logged and passed to the callback, where it becomes the requestId of the
     * resulting state.
     */
    suspend fun checkSharedLogout(reason: String): ProfileGateState {
        val userAgent = userAgent as UserAgentImpl
        Log.e(LoginResultCallback.decodeString(""), LoginResultCallback.decodeString("") + reason)
        val shouldLogout = userAgent.performSharedLogoutCheck()
        // A shared logout found here ends the flow without contacting the auth module at all.
        if (shouldLogout) {
            userAgent.requestSharedLogout()
            return ProfileGateState(
                ProfileGateMode.LOGGED_OUT,
                StatusCodes.DEFAULT,
                LoginResultCallback.decodeString("")
            )
        }
        // The coroutine resumes only when the callback calls resumeWith; authModule!! throws if it
        // is null, unlike the null-tolerant lookups in start.
        return suspendCoroutine { continuation ->
            (settings as ConfigSettings).authModule!!.requestLoginStatus(
                LoginResultCallback(this, reason, continuation)
            )
        }
    }

    /**
     * Makes no request to the auth module; without a shared logout it always reports the gate with
     * currentProfileIncomplete as the reason.
     */
    suspend fun resolveSharedLogout(): ProfileGateState {
        val userAgent = userAgent as UserAgentImpl
        val hasSharedLogout = userAgent.performSharedLogoutCheck()
        Log.d(LoginResultCallback.decodeString(""), LoginResultCallback.decodeString("") + hasSharedLogout)
        if (hasSharedLogout) {
            userAgent.requestSharedLogout()
            return ProfileGateState(
                ProfileGateMode.LOGGED_OUT,
                StatusCodes.DEFAULT,
                LoginResultCallback.decodeString("")
            )
        }
        Log.d(LoginResultCallback.decodeString(""), LoginResultCallback.decodeString(""))
        return ProfileGateState(
            ProfileGateMode.PROFILE_GATE,
            StatusCodes.DEFAULT,
            reason = ProfileGateReason.currentProfileIncomplete
        )
    }
}
