/*
 * Configures a Backtrace client that captures crashes, ANRs, native crashes, metrics and manual
 * breadcrumbs, and forwards attributes, breadcrumbs and handled exceptions to it. initialize must
 * run first. It fills the shared config, registers for activity lifecycle callbacks, then builds
 * the database and the client. The client field is set only at the very end, so every forwarding
 * method does nothing until setup completes. Lifecycle callbacks and player ID changes update the
 * config, notify the listener, and mirror the new state as a client attribute.
 */
package crashreporting

import android.content.Context
import app.status.ActivityLifecycleListener
import app.status.ActivityLifecycleTracker
import backtraceio.library.BacktraceClient
import backtraceio.library.BacktraceCredentials
import backtraceio.library.BacktraceDatabase
import backtraceio.library.enums.BacktraceBreadcrumbType
import backtraceio.library.models.BacktraceExceptionHandler
import backtraceio.library.models.BacktraceMetricsSettings
import backtraceio.library.models.database.BacktraceDatabaseSettings
import com.netflix.games.performance.crashreporting.CrashReporterConfig
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.AppVersionUtil
import com.netflix.mediaclient.util.AppUtils
import app.device.DeviceIdProvider
import java.util.EnumSet

class BacktraceCrashReporter : BaseCrashReporter() {
    /**
     * Null until initialize finishes, so the forwarding methods check it with ?. instead of
     * failing.
     */
    private var client: BacktraceClient? = null
    /**
     * Assigned before client, so addAttribute, which touches it only when client is non-null,
     * never sees it uninitialized.
     */
    private lateinit var database: BacktraceDatabase
    fun initialize(context: Context, activityLifecycleTracker: ActivityLifecycleTracker, backtraceToken: String) {
        val applicationContext = context.applicationContext!!
        val appContext = applicationContext.applicationContext
        // Seeds the initial playing flag from the activities the tracker already holds when setup
        // runs.
        val isPlaying = activityLifecycleTracker.hasTrackedActivities()
        config = CrashReporterConfig(
            backtraceToken,
            appContext.packageName,
            AppVersionUtil.getVersionName(appContext),
            AppVersionUtil.getVersionCode(appContext),
            DeviceIdProvider.getDeviceId(),
            AppUtils.getBuildId(),
            null,
            isPlaying
        )

        // Config is assigned first because the lifecycle callbacks copy it, and they would throw
        // if the lateinit were still unset.
        activityLifecycleTracker.addListener(this)

        Log.log(tag, StringDecoder.decode(""))
        val credentials = BacktraceCredentials(StringDecoder.decode("") + backtraceToken + StringDecoder.decode(""))

        // The report database lives in a directory under the app's cache directory.
        val databasePath = applicationContext.cacheDir.absolutePath + StringDecoder.decode("")

        val databaseSettings = BacktraceDatabaseSettings(databasePath)

        // Add custom attributes
        val attributes: MutableMap<String, Any> = mutableMapOf()
        attributes[StringDecoder.decode("")] = StringDecoder.decode("")
        attributes[StringDecoder.decode("")] = config.applicationId
        attributes[StringDecoder.decode("")] = config.applicationVersion
        attributes[StringDecoder.decode("")] = config.applicationBuildVersion
        attributes[StringDecoder.decode("")] = config.deviceOSVersion
        attributes[StringDecoder.decode("")] = config.deviceModel

        attributes[StringDecoder.decode("")] = symbolicationId

        Log.log(StringDecoder.decode(""), StringDecoder.decode("") + symbolicationId)

        // Initialize Backtrace
        database = BacktraceDatabase(applicationContext, databaseSettings)
        val client = BacktraceClient(
            applicationContext,
            credentials,
            database,
            attributes
        )

        client.enableProguard()

        // Installs the client as the uncaught-exception handler, so unhandled crashes reach
        // Backtrace.
        BacktraceExceptionHandler.enable(client)

        // Only MANUAL breadcrumbs are recorded, which are the ones added through leaveBreadcrumb.
        client.enableBreadcrumbs(
            applicationContext.applicationContext,
            EnumSet.of(
                BacktraceBreadcrumbType.MANUAL
            ))

        val metricsSettings = BacktraceMetricsSettings(credentials)
        client.metrics.enable(metricsSettings)
        client.enableAnr()
        client.enableNativeIntegration()
        // Published last, so the forwarding methods never reach a partly configured client.
        this.client = client
        Log.log(StringDecoder.decode(""), StringDecoder.decode(""))
    }

    override fun addAttribute(key: String, value: String) {
        Log.log(StringDecoder.decode(""), StringDecoder.decode("") + key + StringDecoder.decode("") + value + StringDecoder.decode(""))
        client?.let {
            it.attributes[key] = value
            // Written to both the client and the database, which keeps their two attribute sets in
            // step.
            database.addAttribute(key, value)
        }
    }

    override fun leaveBreadcrumb(breadcrumb: String) {
        Log.log(StringDecoder.decode(""), StringDecoder.decode("") + breadcrumb)
        client?.addBreadcrumb(breadcrumb)
    }

    override fun logHandledException(e: Throwable) {
        // send takes an Exception, so an Error or any other non-Exception Throwable is wrapped as
        // the cause of a new Exception.
        client?.send(e as? Exception ?: Exception(e))
    }

    override fun onStart(lifecycleListener: ActivityLifecycleListener) {
        super.onStart(lifecycleListener)
        addAttribute(StringDecoder.decode(""), StringDecoder.decode(""))
    }

    override fun onStop(lifecycleListener: ActivityLifecycleListener) {
        super.onStop(lifecycleListener)
        addAttribute(StringDecoder.decode(""), StringDecoder.decode(""))
    }

    fun updatePlayerId(playerId: String?) {
        Log.log(tag, StringDecoder.decode("") + playerId)
        config = config.copy(playerId = playerId)
        listener?.onConfigChanged(config)
        // A null player ID is sent as an empty string because the attribute value must be
        // non-null.
        addAttribute(StringDecoder.decode(""), config.playerId ?: "")
    }
}
