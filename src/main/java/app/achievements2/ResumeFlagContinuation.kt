// ContinuationImpl is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.achievements2

import app.achievements.sync.ReadReceiptSync
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Resumes ReadReceiptSync.sync(String?, Boolean) after a suspension.
class ResumeFlagContinuation(
    val sync: ReadReceiptSync,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    var savedLocal0: Any? = null
    var savedFlag: Boolean = false

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flags the continuation as being resumed.
        label = label or Int.MIN_VALUE
        return sync.sync(null, false, this)
    }
}
