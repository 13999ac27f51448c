/*
 * Restarts the platform's ready-check on each broadcast, logging receipt first.
 */
package app.agent

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformImpl
import app.agent.init.GraphQlPrefetcher

class PeriodicReceiver(private val platform: NetflixPlatformImpl) : BroadcastReceiver() {
    companion object {
        /**
         * Both labels are decoded once, when the class loads.
         */
        private val logTag = GraphQlPrefetcher.decode("")
        private val receivedMessage = GraphQlPrefetcher.decode("")
    }

    override fun onReceive(context: Context, intent: Intent) {
        Log.info(logTag, receivedMessage)

        val handler = platform.handler

        // Drop any pending run and schedule a fresh one a second later
        handler.removeCallbacks(platform.readyCheckTask)

        // Removing before posting debounces bursts: broadcasts at 0, 300 and 600 ms leave a single
        // run, at 1600 ms.
        handler.postDelayed(platform.readyCheckTask, 1000L)
    }
}
