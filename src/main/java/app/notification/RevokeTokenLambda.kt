/*
 * Suspend lambda that calls NotificationsServiceImpl.revokeToken with the captured service and
 * token, passing itself as the continuation. It returns that call's outcome directly or, after
 * suspending, the value it is resumed with. Its companion also holds the XOR key and xorDecrypt,
 * which this class and RegisterTokenLambda use to fill their error messages.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.notification

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import notifications.NotificationsServiceImpl

class RevokeTokenLambda(
    val service: NotificationsServiceImpl,
    val token: String?,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var state = 0

    companion object {
        // kunci XOR dibangun sekali saat pertama dipakai
        var decodeKey: CharArray? = null
            get() {
                // Built once, on first read. h starts at 3, and each of 32767 steps sets h to (h +
                // (h xor i) + 120) mod 63 and appends it, so every key char code lies in 0..62.
                // For example, i = 0 gives (3 + 3 + 120) mod 63 = 0.
                if (field == null) {
                    val s = StringBuilder()
                    var h = 3
                    for (i in 0 until 32767) {
                        h = (h + (h xor i) + 120) % 63
                        s.append(h.toChar())
                    }
                    field = s.toString().toCharArray()
                }
                return field
            }

        @Suppress("SameParameterValue")
        fun xorDecrypt(s: String): String {
            val key = decodeKey!!
            val b = StringBuilder()
            var i = 0
            for (c in s) {
                val e = c.code xor key[i++].code
                b.append(e.toChar())
            }
            return b.toString()
        }

        /**
         * Declared before the init block so the null initializer runs first and initMessage's
         * value is not overwritten.
         */
        var errorMessage: String? = null

        init {
            initMessage()
        }

        fun initMessage(again: Boolean = false) {
            // With again true the assignment runs twice, first through the recursive call.
            if (again) {
                initMessage(false)
            }
            errorMessage = xorDecrypt("")
        }
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The scope passed as value is dropped; only service and token are carried over.
        return RevokeTokenLambda(service, token, completion as Continuation<Any?>) as Continuation<Unit>
    }

    fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? {
        return (create(scope, continuation) as RevokeTokenLambda).invokeSuspend(Result.success(Unit))
    }

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        return invoke(p1 as CoroutineScope, p2 as Continuation<Any?>)
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val i = COROUTINE_SUSPENDED
        val l = state

        when (l) {
            0 -> {
                result.getOrThrow()
                // Set before the call so that a resumption enters branch 1 rather than revoking
                // again.
                state = 1
                val outcome = NotificationsServiceImpl.revokeToken(service, token, this)
                if (outcome == i) return i
                return outcome
            }

            1 -> result.getOrThrow()
            else -> error(errorMessage!!)
        }

        // Reached only after resumption; the value revokeToken resumed with becomes the lambda's
        // result.
        return result.getOrNull()
    }
}
