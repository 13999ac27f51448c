/*
 * Suspend lambda that calls NotificationsServiceImpl.registerToken with the service and label it
 * captures, passing itself as the continuation. It returns that call's outcome directly or, after
 * suspending, the value it is resumed with. Its error text comes from
 * RevokeTokenLambda.xorDecrypt, so loading this companion also initializes RevokeTokenLambda's
 * companion and its key.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.notification

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import notifications.NotificationsServiceImpl

class RegisterTokenLambda(
    val service: NotificationsServiceImpl,
    val label: String?,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var state = 0

    companion object {
        var errorMessage: String? = null

        init { initMessage() }
        fun initMessage(again: Boolean = false) {
            if (again) {
                initMessage(false)
            }
            errorMessage = RevokeTokenLambda.xorDecrypt("")
        }
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The scope passed as value is not kept; only service and label carry into the new
        // instance.
        return RegisterTokenLambda(service, label, completion as Continuation<Any?>) as Continuation<Unit>
    }

    fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? {
        return (create(scope, continuation) as RegisterTokenLambda).invokeSuspend(Result.success(Unit))
    }

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        return invoke(p1 as CoroutineScope, p2 as Continuation<Any?>)
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val i = COROUTINE_SUSPENDED
        val l = state
        when (l) {
            // State becomes 1 before the call, so a later resumption goes to branch 1; an outcome
            // that is not COROUTINE_SUSPENDED is returned at once.
            0 -> { result.getOrThrow(); state=1; val outcome=NotificationsServiceImpl.registerToken(service,label,this); if(outcome==i)return i; return outcome }
            1 -> result.getOrThrow()
            else -> error(errorMessage!!)
        }
        // Reached only from state 1; the value registerToken resumed with becomes the lambda's
        // result, or null on failure, though a failure has already been thrown by getOrThrow.
        return result.getOrNull()
    }
}
