package com.netflix.mediaclient.ui

import kotlinx.coroutines.CompletableDeferred
import java.util.concurrent.ConcurrentHashMap

/**
 * Joins a UI flow to the activity it starts: the flow waits under a session key until the activity that
 * received the key finishes and notifies its result.
 */
object NetflixActivityResultHolder {
    private val pending = ConcurrentHashMap<String, CompletableDeferred<NetflixActivityResult>>()

    /** Starts the activity with [start] and waits until a result is notified for [sessionKey]. */
    suspend fun waitForNetflixActivityResult(
        sessionKey: String,
        start: (String) -> Unit
    ): NetflixActivityResult {
        val result = CompletableDeferred<NetflixActivityResult>()
        pending[sessionKey] = result
        try {
            start(sessionKey)
            return result.await()
        } finally {
            pending.remove(sessionKey)
        }
    }

    fun notifyResult(sessionKey: String, result: NetflixActivityResult) {
        pending.remove(sessionKey)?.complete(result)
    }
}
