package com.netflix.cl

import com.netflix.cl.model.Error
import com.netflix.cl.model.event.session.ActionFailed
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.SessionCanceled
import com.netflix.cl.model.event.session.SessionEnded

/**
 * Ends the open exclusive action of a given context type, and starts logging afresh when the user signs out.
 */
object ExtLogger {
    /** Callers reach this object both as `ExtLogger.x` and as `ExtLogger.INSTANCE.x`. */
    val INSTANCE: ExtLogger get() = this

    fun endExclusiveAction(contextType: String) = endExclusive(contextType) { SessionEnded(it) }

    fun cancelExclusiveAction(contextType: String) = endExclusive(contextType) { SessionCanceled(it) }

    fun failedExclusiveAction(contextType: String, error: Error?) = endExclusive(contextType) { ActionFailed(it, error) }

    fun reinitForVppa() = Logger.endAllSessions()

    private fun endExclusive(contextType: String, ending: (Session) -> SessionEnded) {
        Logger.exclusiveSessionId(contextType)?.let { Logger.endSession(it, ending) }
    }
}
