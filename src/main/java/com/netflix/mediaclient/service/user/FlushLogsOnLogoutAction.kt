/*
 * Reinitializes the logger agent held in the user agent's session holder; any Throwable, including
 * a failed cast of that value, is logged as an error and not rethrown.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import app.agent2.LoggerAgent

class FlushLogsOnLogoutAction(
    private val ngp: UserAgentImpl
) {
    companion object {
        private val TAG get() = StringDecoder.decode("")
        private val MSG_FLUSH_FAILED get() = StringDecoder.decode("")
    }

    suspend fun flushLogs() {
        try {
            (ngp.sessionHolder.value as LoggerAgent).reinitialize()
        } catch (t: Throwable) {
            Log.error(TAG, t, MSG_FLUSH_FAILED)
        }
    }
}
