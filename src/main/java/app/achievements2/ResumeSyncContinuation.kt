// ContinuationImpl is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.achievements2

import app.achievements.sync.ReadReceiptSync
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Resumes ReadReceiptSync.sync() after a suspension.
class ResumeSyncContinuation(
    val sync: ReadReceiptSync,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    var savedLocal0: Any? = null
    var savedLocal1: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flags the continuation as being resumed.
        label = label or Int.MIN_VALUE
        return sync.sync(this)
    }
}
