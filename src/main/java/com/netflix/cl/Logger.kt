package com.netflix.cl

import com.netflix.cl.model.ContextType
import com.netflix.cl.model.Exclusive
import com.netflix.cl.model.context.CLContext
import com.netflix.cl.model.envelope.CompactConsolidatedLoggingEnvelope
import com.netflix.cl.model.envelope.ReverseDelta
import com.netflix.cl.model.envelope.SimpleOperation
import com.netflix.cl.model.event.Event
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.SessionEnded
import java.util.TreeMap

/**
 * Client logging. Keeps the contexts and the open sessions in effect and records each logged event with them, as a
 * delta that names each state by its id. The records go to the registered [EventSender] in one envelope when
 * [BATCH_SIZE] of them are pending or when [flush] is called. Nothing is recorded before [start].
 */
object Logger {
    /** Callers reach this object both as `Logger.x` and as `Logger.INSTANCE.x`. */
    val INSTANCE: Logger get() = this

    private const val BATCH_SIZE = 20

    private val lock = Any()
    private val contexts = LinkedHashMap<Long, CLContext>()
    private val sessions = LinkedHashMap<Long, Session>()
    private val states = TreeMap<Long, ContextType>()
    private val deltas = ArrayList<ReverseDelta>()
    private var sender: EventSender? = null

    fun start(platform: Platform.PlatformImpl) {
        synchronized(lock) { Platform.setPlatform(platform) }
    }

    fun isDisabled(): Boolean = Platform.getPlatform() == null

    fun setEventSender(eventSender: EventSender) {
        synchronized(lock) { sender = eventSender }
    }

    /** Puts [context] in effect; an [Exclusive] one replaces the context of its class. */
    fun addContext(context: CLContext) {
        synchronized(lock) {
            if (context is Exclusive) {
                removeExclusiveContext(context.javaClass)
            }
            contexts[context.id] = context
        }
    }

    fun removeExclusiveContext(type: Class<out CLContext>) {
        synchronized(lock) { contexts.values.removeAll { it.javaClass == type } }
    }

    fun logEvent(event: Event) {
        synchronized(lock) {
            if (isDisabled()) {
                return
            }
            record(event)
            if (deltas.size >= BATCH_SIZE) {
                flush()
            }
        }
    }

    /** Opens [session] and returns its id, or null while logging is disabled. */
    fun startSession(session: Session): Long? {
        synchronized(lock) {
            if (isDisabled()) {
                return null
            }
            sessions[session.id] = session
            record(session)
            return session.id
        }
    }

    fun endSession(sessionId: Long) = endSession(sessionId) { SessionEnded(it) }

    fun existExclusiveSession(contextType: String): Boolean = exclusiveSessionId(contextType) != null

    /** Sends the pending records, if there are any and a sender is registered. */
    fun flush() {
        synchronized(lock) {
            val target = sender ?: return
            if (deltas.isEmpty()) {
                return
            }
            val envelope = CompactConsolidatedLoggingEnvelope(states, deltas)
            states.clear()
            deltas.clear()
            target.send(envelope)
        }
    }

    internal fun endSession(sessionId: Long, ending: (Session) -> SessionEnded) {
        synchronized(lock) {
            val session = sessions.remove(sessionId) ?: return
            logEvent(ending(session))
        }
    }

    internal fun exclusiveSessionId(contextType: String): Long? = synchronized(lock) {
        sessions.values.lastOrNull { it is Exclusive && it.hasContextType(contextType) }?.id
    }

    /** Ends every open session and sends what is pending, so that nothing of the signed-out user carries over. */
    internal fun endAllSessions() {
        synchronized(lock) {
            sessions.keys.toList().forEach { endSession(it) }
            flush()
        }
    }

    private fun record(subject: ContextType) {
        val delta = ReverseDelta()
        for (state in contexts.values + sessions.values.filter { it !== subject } + subject) {
            states[state.id] = state
            delta.add(SimpleOperation(state.id))
        }
        deltas.add(delta)
    }
}
