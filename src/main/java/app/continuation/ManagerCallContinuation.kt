// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.continuation

import game.detail.ItemFetcher
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Resumption frame for ItemFetcher.fetchItem, holding the caller, the saved label and the last
 * result.
 */
class ManagerCallContinuation(
    val caller: ItemFetcher,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var label: Int = 0

    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks this re-entry as a resumption, and label's low bits, the saved
        // suspension point, are kept.
        this.label = label or Int.MIN_VALUE
        return caller.fetchItem(this)
    }
}
