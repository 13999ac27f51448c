/*
 * Chooses which session launcher to build. It returns a LoginFlow on supported devices when the
 * Chromecast API is unavailable, and a ProfileGateChecker otherwise. Both get the same context,
 * game context, platform, user agent, user session and settings. The message strings are decoded
 * once when the companion loads.
 */
package app.session2

import android.content.Context
import appcontext.NullMessages
import app.auth.ConfigAgent
import app.session.LoginFlow
import app.session.ProfileGateChecker
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserSession
import com.netflix.mediaclient.util.DeviceSupport
import com.netflix.nfgsdk.internal.GameAppContext

abstract class GameLauncherFactory {
    companion object {
        lateinit var gameContextMessage: String

        lateinit var unsupportedMessage: String

        lateinit var platformMessage: String

        lateinit var userSessionMessage: String

        lateinit var userAgentMessage: String

        lateinit var settingsMessage: String

        lateinit var contextMessage: String

        init {
            initStrings(initializing = false)
        }

        /**
         * Called only from init, with false, so the seven strings are each assigned once.
         */
        private fun initStrings(initializing: Boolean) {
            if (initializing) {
                initStrings(initializing = false)
            }
            // Decode string constants
            settingsMessage = ActionReceiver.decodeString("")
            unsupportedMessage = ActionReceiver.decodeString("")
            gameContextMessage = ActionReceiver.decodeString("")
            userSessionMessage = ActionReceiver.decodeString("")
            contextMessage = ActionReceiver.decodeString("")
            platformMessage = ActionReceiver.decodeString("")
            userAgentMessage = ActionReceiver.decodeString("")
        }

        /**
         * The result is typed as BaseGameLauncher, so callers see only start. The messages
         * argument is used only as the receiver of with and is not passed to either launcher.
         */
        @JvmStatic
        fun create(
            messages: NullMessages,
            context: Context,
            gameAppContext: GameAppContext,
            platform: NetflixPlatform,
            userAgent: UserAgent,
            userSession: UserSession,
            settings: ConfigAgent,
            chromecastApiAvailable: Boolean = false,
        ): BaseGameLauncher = with(messages) {
            // For example, a supported device with chromecastApiAvailable left at false gives
            // LoginFlow. An unsupported device, or chromecastApiAvailable set to true, gives
            // ProfileGateChecker.
            if (DeviceSupport.isSupported(context) && !chromecastApiAvailable) {
                LoginFlow(
                    context = context,
                    gameAppContext = gameAppContext,
                    platform = platform,
                    userAgent = userAgent,
                    userSession = userSession,
                    settings = settings,
                )
            } else {
                ProfileGateChecker(
                    context = context,
                    gameAppContext = gameAppContext,
                    platform = platform,
                    userAgent = userAgent,
                    userSession = userSession,
                    settings = settings,
                )
            }
        }
    }
}
