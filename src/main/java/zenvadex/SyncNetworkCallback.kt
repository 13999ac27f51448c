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
    val syncState: ZenvaDexClient,
    val userAgent: UserAgent,
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        if (ZenvaDexGlobals.policy.shouldSkip(syncState.context)) return

        val now = SystemClock.elapsedRealtime()
        val timeSinceLastSyncMs = now - syncState.lastSyncTime
        val profileGuid = userAgent.currentProfileGuid

        if (profileGuid != null && timeSinceLastSyncMs > syncState.minIntervalMs) {
            CoroutineScope(Dispatchers.IO).launch {
                Refresh(timeSinceLastSyncMs, syncState, profileGuid, userAgent).run()
            }
            syncState.lastSyncTime = now
        }
    }

    companion object {
        lateinit var paramName: String

        init {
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
        private val syncState: ZenvaDexClient,
        private val profileGuid: String,
        private val userAgent: UserAgent,
    ) {

        suspend fun run() {
            Log.a(TAG, "$LOG_PREFIX$elapsedSinceLastSyncMs$SEPARATOR${syncState.minIntervalMs})")
            ZenvaDexSyncer(
                profileGuid = profileGuid,
                userAgent = userAgent,
                context = syncState.context,
                storage = syncState.repository,
                eventLogger = syncState.eventLogger,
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
