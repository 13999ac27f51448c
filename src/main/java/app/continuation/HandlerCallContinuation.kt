// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.continuation

import game.detail.SectionFetcher
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Resumption frame for SectionFetcher.fetchSection. It holds the caller, the last result and the
 * saved label, and re-enters fetchSection with itself on resume.
 */
class HandlerCallContinuation(
    val caller: SectionFetcher,
    completion: Continuation<Any?>?,
) :
    ContinuationImpl(completion) {
    var result: Any? = null

    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // ORing in Int.MIN_VALUE sets the sign bit while keeping label's low bits, marking this
        // call as a resumption.
        this.label = label or Int.MIN_VALUE
        return caller.fetchSection(this)
    }
}
