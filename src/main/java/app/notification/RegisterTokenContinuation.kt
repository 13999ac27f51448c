/*
 * Resume state for service.registerNotificationToken: when resumed it records the result, flags
 * label and calls that method again with null and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.notification

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import notifications.NotificationsServiceImpl

class RegisterTokenContinuation(
    val service: NotificationsServiceImpl,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0  // bit tertinggi menandai bahwa fungsi dilanjutkan kembali

    /**
     * Example: a label of 2 becomes 2 or Int.MIN_VALUE = -2147483646, and clearing the top bit
     * gives back 2.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return service.registerNotificationToken(null, this)
    }
}
