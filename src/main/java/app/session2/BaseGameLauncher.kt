/*
 * Base type for the session launchers that GameLauncherFactory returns. It stores the platform,
 * user agent, user session and config agent as fields that subclasses can read. context and
 * gameContext are constructor parameters only and are not kept. Each subclass implements start to
 * produce a ProfileGateState.
 */
package app.session2

import android.content.Context
import app.auth.ConfigAgent
import app.session.ProfileGateState
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserSession
import com.netflix.nfgsdk.internal.GameAppContext

abstract class BaseGameLauncher(
    context: Context,
    gameContext: GameAppContext,
    @JvmField val platform: NetflixPlatform,
    @JvmField val userAgent: UserAgent,
    @JvmField val userSession: UserSession,
    @JvmField val settings: ConfigAgent,
) {
    companion object {
        lateinit var contextMessage: String

        lateinit var gameContextMessage: String

        lateinit var platformMessage: String

        lateinit var settingsMessage: String

        lateinit var userAgentMessage: String

        lateinit var userSessionMessage: String

        init {
            initStrings(initializing = false)
        }

        /**
         * Runs once, with false, from init. It assigns all six message strings when the companion
         * loads.
         */
        private fun initStrings(initializing: Boolean) {
            if (initializing) {
                initStrings(initializing = false)
            }
            // Decode string constants
            userAgentMessage = ActionReceiver.decodeString("")
            userSessionMessage = ActionReceiver.decodeString("")
            contextMessage = ActionReceiver.decodeString("")
            gameContextMessage = ActionReceiver.decodeString("")
            platformMessage = ActionReceiver.decodeString("")
            settingsMessage = ActionReceiver.decodeString("")
        }
    }

    /**
     * A suspend function, so callers must invoke it from a coroutine or from another suspend
     * function.
     */
    abstract suspend fun start(): ProfileGateState
}
