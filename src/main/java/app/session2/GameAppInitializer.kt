/*
 * Runs its setup in the constructor, in this order. It starts the crash reporter with the app
 * context, the platform's activity tracker and the device ID. It decides whether to enable logging
 * from the manifest metadata, then writes the startup log lines. Finally it installs the crash
 * handler and initializes the shared platform helper. The logging decision is made before any of
 * the startup messages are written.
 */
package app.session2

import android.content.Context
import android.content.pm.PackageManager
import app.agent.AgentManager
import app.agent2.CrashHandlerInstaller
import app.lifecycle.RolloutCallbacks
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.nfgsdk.internal.GameAppContext
import crashreporting.AgentTypeC
import crashreporting.BacktraceCrashReporter
import strings.StringDecoder

/**
 * Sets up crash reporting, logging and the platform helpers when a game session is created.
 */
class GameAppInitializer(
    val gameAppContext: GameAppContext,
    val platform: NetflixPlatform,
) {
    init {
        // Initialize crash reporting
        (AgentTypeC.getInstance() as BacktraceCrashReporter).initialize(
            gameAppContext.context,
            (platform.getAgentRegistry() as AgentManager).getActivityTracker(),
            gameAppContext.deviceId,
        )
        try {
            val packageManager = gameAppContext.context.packageManager
            val applicationInfo = packageManager.getApplicationInfo(
                gameAppContext.appPackage,
                PackageManager.GET_META_DATA,
            )
            val bundle = applicationInfo.metaData
            // Logging stays off unless the metadata bundle exists and its flag is true. A missing
            // key reads as false.
            val logEnabled =
                bundle != null && bundle.getBoolean(ActionReceiver.decodeString(""), false)
            if (logEnabled) {
                Log.enable()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            Log.enable()
        }
        Log.d(ActionReceiver.decodeString(""), ActionReceiver.decodeString(""))
        Log.i(ActionReceiver.decodeString(""), ActionReceiver.decodeString(""))

        registerContext(gameAppContext.context)

        RolloutCallbacks.platformHelper.initialize(gameAppContext.context, platform)

        Log.i(ActionReceiver.decodeString(""), ActionReceiver.decodeString(""))
    }

    companion object {
        @JvmStatic
        fun registerContext(context: Context) {
            // The context is wrapped in a strings.StringDecoder before it is handed to the
            // installer.
            CrashHandlerInstaller.install(StringDecoder(context))
        }
    }
}
