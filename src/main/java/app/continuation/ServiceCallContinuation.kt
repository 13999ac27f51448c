// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.continuation

import game.detail.GameDetailFetcher
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Resumption frame for GameDetailFetcher.fetchGame. The constructor stores the caller and passes
 * completion up so the finished result reaches the waiting coroutine.
 */
class ServiceCallContinuation : ContinuationImpl {
    constructor(caller: GameDetailFetcher, completion: Continuation<Any?>?) : super(completion) {
        this.caller = caller
    }
    
    val caller: GameDetailFetcher
    
    var result: Any? = null
    
    var label: Int = 0
    
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit keeps the saved label's low bits and marks this re-entry into
        // fetchGame as a resumption rather than a fresh call.
        this.label = this.label or Int.MIN_VALUE
        val temp = caller.fetchGame(this)
        return temp
    }
}
