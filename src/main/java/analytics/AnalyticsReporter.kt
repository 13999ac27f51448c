/*
 * Gathers session-timing inputs for analytics and runs a reporting job off the main thread. The
 * primary constructor takes each input as a function. The secondary constructor binds those
 * functions to app-version utilities and a stored preference. runInBackground hands this reporter
 * to ReportCoroutine on the IO dispatcher. computeSyncState reads the three providers, writes the
 * current session time back to preferences, and classifies the result.
 */
package analytics

import android.content.Context
import app.graphql.types.SyncState
import com.netflix.cl.Logger
import com.netflix.cl.model.context.TestAllocations
import com.netflix.mediaclient.util.AppVersionUtil
import com.netflix.mediaclient.util.PrefsStore
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import graphql.ApolloRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.graphql2.CellKey
import org.json.JSONObject
import reporting.ReportCoroutine

class AnalyticsReporter(
    val context: Context,
    val repository: GraphQLRepository,
    val loggerContextUpdater: (List<CellKey>) -> Unit,
    val startTimeProvider: () -> Long,
    val sessionTimeProvider: () -> Long,
    val launchCountProvider: () -> Long,
) {
    /**
     * Binds each provider to a companion reader over this context, so every provider call queries
     * again instead of reusing a captured value.
     */
    constructor(context: Context, repository: ApolloRepository) : this(
        context = context,
        repository = repository,
        loggerContextUpdater = ::addLoggerContext,
        startTimeProvider = { readStartTime(context) },
        sessionTimeProvider = { readSessionTime(context) },
        launchCountProvider = { readLaunchCount(context) },
    )

    /**
     * The whole run happens on Dispatchers.IO, so the caller's dispatcher is not held while it
     * runs; ReportCoroutine gets null as its second argument.
     */
    suspend fun runInBackground(): Any? =
        withContext(Dispatchers.IO) { ReportCoroutine(this@AnalyticsReporter, null).run() }

    companion object {
        fun addLoggerContext(list: List<CellKey>) {
            // Keys are testIds as strings; when testIds repeat, associate keeps the last cell,
            // e.g. [(7,"a"),(7,"b")] yields {"7":"b"}.
            val map = list.associate { e -> e.testId.toString() to e.cell }
            Logger.addContext(TestAllocations(JSONObject(map)))
        }

        fun computeSyncState(reporter: AnalyticsReporter): SyncState {
            val lastSessionStart = reporter.startTimeProvider()
            val currentTime = reporter.sessionTimeProvider()
            val sessionCount = reporter.launchCountProvider()
            // The write happens before classifying, so the stored value changes on every call even
            // when the result is UNCHANGED.
            PrefsStore.putLongPref(reporter.context, XorStringDecoder.decodeXor(""), currentTime)
            return when {
                // INITIAL needs the start and session times to match and a count of zero or less,
                // which is the value read when nothing is stored.
                currentTime == lastSessionStart && sessionCount <= 0L -> SyncState.INITIAL
                currentTime > sessionCount -> SyncState.NEWER
                else -> SyncState.UNCHANGED
            }
        }

        fun readStartTime(context: Context): Long = AppVersionUtil.getStartTime(context)
        fun readSessionTime(context: Context): Long = AppVersionUtil.getSessionTime(context)
        /**
         * Returns 0 when nothing is stored under the key.
         */
        fun readLaunchCount(context: Context): Long = PrefsStore.getLongPref(context, XorStringDecoder.decodeXor(""), 0L)
    }
}
