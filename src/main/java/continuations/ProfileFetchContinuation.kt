@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package continuations

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import fetchers.ProfileFetcher

internal class ProfileFetchContinuation(private val `$this`: ProfileFetcher, completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    var tmp0: Any? = null

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        // Keeps the raw result, a failure included
        this.result = `$result`.value
        // The sign bit marks a resumed call for the state machine
        this.label = this.label or Int.MIN_VALUE
        return `$this`.execute(this)
    }
}
