/*
 * Submits stats for the current profile and looks up aggregated values, posting every callback
 * through a handler on the main looper. A queued stat is stored, then sent together with the
 * profile's other valid stored stats. A stat sent at once waits in pendingStats under a timer task
 * until completeStat removes it, and on failure it is stored for a later batch.
 */
package games.service

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import app.stats.StatsRepository
import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.progression.stats.AggregatedStat
import com.netflix.games.progression.stats.StatRecord
import com.netflix.games.progression.stats.SubmitStatRecordResult
import com.netflix.games.progression.stats.db.Stat
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import java.util.Timer
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import stats.StatSubmission
import stats.SubmitStatLogger
import stats.progression.SubmitStatsFactory
import stats.progression.StatQueryClient

/**
 * The stats service behind [StatsApiImpl]: a stat is queued in the stats database and sent with the
 * profile's batch, or sent at once with a callback and a timeout; an aggregated value is looked up with a
 * timeout. It follows the user agent that the platform hands out, and sends the queue again when the
 * network comes back or the player signs in.
 */
class GamesService(
    context: Context,
    platform: NetflixPlatform,
    private val repository: StatsRepository = StatsRepository(context, null),
    private val timeoutMillis: Long = 30_000L,
) : StatsSink {
    /**
     * submitStatNow and aggregateStat read this once into a local; null makes them fail with
     * PLAYER_NOT_SELECTED.
     */
    var userAgent: UserAgent? = null
    var listener: UserStatusListener? = null
    /**
     * Keyed by stat id; removing the entry lets a result be delivered at most once, since a second
     * completeStat for the same id finds nothing.
     */
    val pendingStats = ConcurrentHashMap<String, StatSubmission>()

    /**
     * A daemon timer: one background thread runs every timeout task and does not keep the process
     * alive.
     */
    private val timer = Timer(true)
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val handler = CallbackHandler(Looper.getMainLooper(), this)

    /**
     * Kotlin runs initializers in textual order, so this block must stay below the properties,
     * because the listeners it registers receive this and may call back early.
     */
    init {
        platform.addReadyListener(UserAgentListener(this))
        // Without a ConnectivityManager no callback is registered, and queued stats go out only on
        // a new submission or a login.
        context.getSystemService(ConnectivityManager::class.java)?.registerDefaultNetworkCallback(NetworkChangeCallback(this))
    }

    fun submitStat(record: StatRecord) {
        val profileGuid = userAgent?.currentProfileGuid ?: return Log.warn(TimeoutTask.logTag, record.name)
        scope.launch {
            // The stat is stored before the send, so it stays queued if the send fails.
            repository.insertStat(StatsConstants.mapper.toStat(record, profileGuid))
            sendQueued(profileGuid)
        }
    }

    fun submitStatNow(record: StatRecord, callback: Callback<SubmitStatRecordResult>) {
        val agent = userAgent
        val profileGuid = agent?.currentProfileGuid
        if (agent == null || profileGuid == null) {
            handler.post { callback.onResult(NetflixResult.withError(ErrorCodes.Common.PLAYER_NOT_SELECTED)) }
            return
        }
        val stat = StatsConstants.mapper.toStat(record, profileGuid)
        // The entry is in the map before the timer and the coroutine start, so either one finds it
        // whichever runs first.
        val task = TimeoutTask(this, stat.id)
        pendingStats[stat.id] = StatSubmission(callback, stat, task)
        timer.schedule(task, timeoutMillis)
        scope.launch {
            val results = SubmitStatsFactory().createSubmission(agent, listOf(stat), profileGuid).submit()
            @Suppress("UNCHECKED_CAST")
            completeStat(results.first() as NetflixResult<SubmitStatRecordResult>, stat)
        }
    }

    /** Hands a sent stat's result to its caller once; a stat that failed waits in the queue. */
    fun completeStat(result: NetflixResult<SubmitStatRecordResult>, stat: Stat) {
        val submission = pendingStats.remove(stat.id) ?: return
        submission.timerTask.cancel()
        // A failed stat goes back into the stored queue for the next sendQueued, and its callback
        // still gets the error.
        if (result.error != null) {
            scope.launch { repository.insertStat(stat) }
        }
        handler.post { SubmitStatLogger(result, submission.callback).log() }
    }

    fun aggregateStat(statName: String, callback: Callback<AggregatedStat>) {
        val agent = userAgent
        if (agent == null) {
            handler.post { callback.onResult(NetflixResult.withError(ErrorCodes.Common.PLAYER_NOT_SELECTED)) }
            return
        }
        // Whoever takes the callback with getAndSet(null) first delivers it; a later taker gets
        // null and does nothing.
        val callbackRef = AtomicReference(callback)
        val requestId = UUID.randomUUID().toString()
        val task = AggregatedStatTimeoutTask(callbackRef, this, requestId)
        timer.schedule(task, timeoutMillis)
        scope.launch {
            val result = StatQueryClient(agent).runQuery(statName)
            task.cancel()
            callbackRef.getAndSet(null)?.let { handler.post { it.onResult(result) } }
        }
    }

    /**
     * Only logs, joining the id and the code with no separator: id abc and code 7 give abc7.
     */
    fun dispatchError(requestId: String, code: Int) {
        Log.debug(TimeoutTask.logTag, requestId + code)
    }

    /** Sends the profile's queued stats again (the network is back). */
    fun refreshProfile(profileGuid: String) {
        scope.launch { sendQueued(profileGuid) }
    }

    fun notifyLogin() {
        userAgent?.currentProfileGuid?.let { refreshProfile(it) }
    }

    /** Fails every stat still waiting for its answer with the code (signed out, profile changed). */
    fun notifyStatus(code: Int) {
        // ConcurrentHashMap iteration tolerates completeStat removing entries during the loop, and
        // each failed stat is stored again.
        pendingStats.values.forEach { completeStat(NetflixResult.withError(code), it.stat) }
    }

    override fun reportError(code: Int, e: Exception) {
        Log.error(TimeoutTask.logTag, e.toString() + code)
    }

    /**
     * Serializes batches, so two launches for one profile cannot read and send the same stored
     * rows together.
     */
    @Synchronized
    private fun sendQueued(profileGuid: String) {
        val agent = userAgent ?: return
        // Rows the mapper rejects are neither sent nor deleted, so they stay in the database.
        val stats = repository.queryStats(profileGuid).filter { StatsConstants.mapper.isValid(it) }
        if (stats.isEmpty()) {
            return
        }
        val sent = StatsConstants.mapper.elapsedRealtime()
        val results = SubmitStatsFactory().createSubmission(agent, stats, profileGuid).submit()
        // Results are matched to stats by position; a stat with no result at its index has no
        // error and is deleted as sent.
        stats.forEachIndexed { index, stat ->
            val result = results.getOrNull(index) as NetflixResult<*>?
            if (result?.error != null) {
                // Stored again with its count raised by one, so a stat counted at 2 now shows 3.
                repository.insertStat(stat.copy(submitCount = stat.submitCount + 1, lastSubmitTime = sent))
            } else {
                repository.getDatabase().statsDao().deleteStat(stat)
            }
        }
    }
}
