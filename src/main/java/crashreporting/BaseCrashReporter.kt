/*
 * Holds the crash-reporting config shared by concrete reporters and flips its playing flag when an
 * activity starts or stops. Each new copy is pushed to the single registered listener.
 */
package crashreporting

import app.status.ActivityLifecycleListener
import app.status.BreadcrumbSink
import com.netflix.games.performance.crashreporting.ConfigChangeListener
import com.netflix.games.performance.crashreporting.CrashReporterConfig
import com.netflix.mediaclient.Log
import java.util.UUID

abstract class BaseCrashReporter : AgentTypeB, BreadcrumbSink {
    /**
     * Must be assigned before any lifecycle callback runs, since both callbacks read it through
     * copy.
     */
    lateinit var config: CrashReporterConfig
    var listener: ConfigChangeListener? = null
    val tag = StringDecoder.decode("")

    // Name-based UUID, the same for every run
    val symbolicationId = UUID.nameUUIDFromBytes(StringDecoder.decode("").toByteArray()).toString()

    override fun onStart(lifecycleListener: ActivityLifecycleListener) {
        Log.log(tag, StringDecoder.decode(""))
        config = config.copy(isBPlaying = false)
        listener?.onConfigChanged(config)
    }

    override fun onStop(lifecycleListener: ActivityLifecycleListener) {
        Log.log(tag, StringDecoder.decode(""))
        config = config.copy(isBPlaying = true)
        listener?.onConfigChanged(config)
    }

    companion object
}
