package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import app.agent2.LoggerAgent

class FlushLogsOnLogoutAction(
    private val ngp: UserAgentImpl
) {
    companion object {
        private val TAG get() = StringResolver.resolve("")
        private val MSG_FLUSH_FAILED get() = StringResolver.resolve("")
    }

    suspend fun flushLogs() {
        try {
            (ngp.sessionHolder.value as LoggerAgent).reinitialize()
        } catch (t: Throwable) {
            Log.error(TAG, t, MSG_FLUSH_FAILED)
        }
    }
}
