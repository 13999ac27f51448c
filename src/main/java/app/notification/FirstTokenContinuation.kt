/*
 * Resume state for NotificationsServiceImpl.registerToken: on resumption it records the result,
 * flags label and hands itself back to registerToken along with the service and null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.notification

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import notifications.NotificationsServiceImpl

class FirstTokenContinuation(
    val service: NotificationsServiceImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    /**
     * firstArg, secondArg and thirdArg are not touched by this class itself.
     */
    var secondArg: Any? = null
    var firstArg: Any? = null
    var thirdArg: Any? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0  // bit tertinggi menandai bahwa fungsi dilanjutkan kembali

    /**
     * Example: a label of 1 becomes 1 or Int.MIN_VALUE = -2147483647; label and Int.MAX_VALUE
     * gives back 1.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return NotificationsServiceImpl.registerToken(service, null, this)
    }
}
