/*
 * Restarts the achievement session sync when the platform reports a usable network, but only while
 * a profile is selected and not more often than the sync manager's retry delay allows. It reads
 * the manager's login state, last retry time and retry delay. On a retry it launches
 * onSessionStart on the IO dispatcher and records the retry time on the calling thread.
 */
package app.achievements3

import android.net.ConnectivityManager
import android.net.Network
import android.os.SystemClock
import app.achievements.XorStringDecoder
import app.session.state.LoginState
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NetworkAvailabilityCallback(
    private val sessionManager: AchievementSyncManager,
    private val userAgent: UserAgent
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {

        Log.a(TAG_NETWORK, AVAILABLE)

        // elapsedRealtime keeps counting through deep sleep and is not shifted by wall-clock
        // changes; e.g. lastRetryTime 10000 and now 70000 give elapsed 60000.
        val now = SystemClock.elapsedRealtime()
        val elapsed = now - sessionManager.lastRetryTime

        // With no current profile there is nothing to sync, so the callback only logs.
        if (userAgent.currentProfileGuid != null) {

            val state = sessionManager.loginState.state

            // Retry at once after a failed sync, otherwise only once the retry delay has passed.
            if (state == LoginState.FAILED || elapsed > sessionManager.retryDelayMs) {

                CoroutineScope(Dispatchers.IO).launch {

                    Log.a(
                        TAG,
                        StringBuilder(ELAPSED).append(elapsed).append(ONBREAK)
                            .toString()
                    )

                    sessionManager.onSessionStart(userAgent)
                }

                // This is set right after the launch, not when the sync finishes, so later
                // onAvailable calls within the delay are skipped unless the state is FAILED.
                sessionManager.lastRetryTime = now
            }
        }
    }

    companion object {

        private lateinit var AVAILABLE: String
        private lateinit var TAG_NETWORK: String
        private lateinit var ELAPSED: String
        private lateinit var TAG: String
        private lateinit var ONBREAK: String

        /**
         * The log strings are decoded once, when the companion object is first loaded.
         */
        init {

            initialize(false)
        }

        private fun initialize(altFlag: Boolean) {

            if (altFlag) {

                initialize(false)
            }

            AVAILABLE = XorStringDecoder.decode("")

            TAG_NETWORK = XorStringDecoder.decode("")

            ELAPSED = XorStringDecoder.decode("")

            TAG = XorStringDecoder.decode("")

            ONBREAK = XorStringDecoder.decode("")
        }
    }
}
