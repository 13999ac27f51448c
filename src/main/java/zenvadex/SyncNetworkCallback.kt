/*
 * Starts a background cloud save sync for the current profile when a network becomes available.
 * onAvailable checks a skip policy, a non-null profile and the minimum interval since
 * client.lastSyncTime, then launches Refresh on an IO coroutine. Refresh logs the timing and runs
 * ZenvaDexSyncer.syncAllSlots with the client's context, repository and event logger.
 */
package zenvadex

import app.alrenex.StringDecoder
import android.net.ConnectivityManager
import android.net.Network
import android.os.SystemClock
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Triggers a cloud save sync when a network becomes available, provided a profile
 * is active and the minimum interval since the last sync has passed.
 */
class SyncNetworkCallback(
    val client: ZenvaDexClient,
    val userAgent: UserAgent,
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        // When the policy says to skip, the method returns before lastSyncTime is read or changed,
        // so a skipped callback does not restart the interval.
        if (ZenvaDexGlobals.policy.shouldSkip(client.context)) return

        // elapsedRealtime is monotonic, so wall-clock changes cannot make the measured interval
        // negative.
        val now = SystemClock.elapsedRealtime()
        val timeSinceLastSyncMs = now - client.lastSyncTime
        val profileGuid = userAgent.currentProfileGuid

        // The check is strictly greater: with minIntervalMs 60000 and lastSyncTime 10000, now
        // 75000 gives 65000 and syncs, while now 70000 gives exactly 60000 and skips. A null
        // profile also skips and leaves lastSyncTime unchanged.
        if (profileGuid != null && timeSinceLastSyncMs > client.minIntervalMs) {
            CoroutineScope(Dispatchers.IO).launch {
                Refresh(timeSinceLastSyncMs, client, profileGuid, userAgent).run()
            }
            // This is set right after launching, not when the sync finishes, so callbacks within
            // the interval are ignored even while this sync is still running or if it fails.
            client.lastSyncTime = now
        }
    }

    companion object {
        lateinit var paramName: String

        init {
            // seed is a shared field on StringDecoder, so each companion assigns it before its own
            // decode calls.
            StringDecoder.seed = 7239
            initStrings(false)
        }
        fun initStrings(isLangChanged: Boolean) {
            if (isLangChanged) initStrings(false)
            paramName = StringDecoder.decode("")
        }
    }

    private class Refresh(
        private val elapsedSinceLastSyncMs: Long,
        private val client: ZenvaDexClient,
        private val profileGuid: String,
        private val userAgent: UserAgent,
    ) {

        suspend fun run() {
            // Logs the elapsed time and the minimum interval that allowed this sync.
            Log.a(TAG, "$LOG_PREFIX$elapsedSinceLastSyncMs$SEPARATOR${client.minIntervalMs})")
            ZenvaDexSyncer(
                profileGuid = profileGuid,
                userAgent = userAgent,
                context = client.context,
                storage = client.repository,
                eventLogger = client.eventLogger,
            ).syncAllSlots()
        }

        companion object {
            lateinit var SEPARATOR: String
            lateinit var TAG: String
            lateinit var ERROR_LOG: String
            lateinit var LOG_PREFIX: String
            lateinit var PROPERTY_NAME: String

            init {
                StringDecoder.seed = 7239
                initStrings(false)
            }

            fun initStrings(isLangChanged: Boolean) {
                if (isLangChanged) initStrings(false)
                SEPARATOR = StringDecoder.decode("")
                TAG = StringDecoder.decode("")
                ERROR_LOG = StringDecoder.decode("")
                LOG_PREFIX = StringDecoder.decode("")
                PROPERTY_NAME = StringDecoder.decode("")
            }
        }
    }
}
