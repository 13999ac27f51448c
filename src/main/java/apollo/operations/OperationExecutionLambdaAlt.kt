/*
 * Wraps one ApolloCall execution as a one-argument suspending function and reports the operation's
 * name to the target repository's cacheListener before the call and after the response. invoke
 * builds a fresh copy through create and runs it. invokeSuspend moves from label 0, which reports
 * the start and launches execute, to label 1, which resumes with the result. The name is held
 * between the two states. The companion's decode supplies the message for an unexpected label and
 * is also used by OperationExecutionLambda.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package apollo.operations

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.api.ApolloResponse
import graphql.ApolloRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Lambda implementation that wraps an Apollo GraphQL operation call.
 */
internal class OperationExecutionLambdaAlt(
    private val call: ApolloCall<*>,
    private val target: ApolloRepository,
    private val operationTag: String?,
    completion: Continuation<Any?>?
) : SuspendLambda(1, completion), Function1<Continuation<Any?>, Any?> {

    companion object {
        private val illegalStateMessage by lazy {
            decode("")
        }

        private var keyTable: CharArray? = null

        /**
         * XOR-decodes [s] against a generated key table.
         */
        @JvmStatic
        fun decode(s: String): String {
            // The table is built on the first call only and kept in keyTable, so later calls reuse
            // it.
            if (keyTable == null) {
                val table = CharArray(32767)
                keyTable = table
                var key = 3
                for (i in 0 until 32767) {
                    // Each entry depends on the one before it and always falls in 0..62. For
                    // example, at i=0 the key is (3 + (3 xor 0) + 24) % 63 = 30, and at i=1 it is
                    // (30 + (30 xor 1) + 24) % 63 = 85 % 63 = 22.
                    key = (key + (key xor i) + 24) % 63
                    table[i] = key.toChar()
                }
            }
            val table = keyTable!!
            val decoded = CharArray(s.length)
            val chars = s.toCharArray()
            for (i in s.indices) {
                // decoded starts filled with zero chars, so each output char is just the input
                // char xor the table entry at the same index. The output has the input's length,
                // and an empty input gives an empty string.
                decoded[i] = (decoded[i].code + (chars[i].code xor table[i].code)).toChar()
            }
            return String(decoded)
        }
    }

    override fun invoke(completion: Continuation<Any?>): Any? =
        (create(completion) as OperationExecutionLambdaAlt).invokeSuspend(Result.success(Unit))

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return OperationExecutionLambdaAlt(call, target, operationTag, completion as Continuation<Any?>)
    }

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val operationName: String
        val callResult: Any?

        when (this.label) {
            0 -> {
                `$result`.getOrThrow()
                operationName = this.call.operation.name()
                this.target.cacheListener?.onStart(
                    tag = operationTag,
                    query = operationName
                )

                // Store the operation name for later use
                this.name = operationName
                // Set before execute starts, so a suspended call resumes into branch 1.
                this.label = 1

                // Returns COROUTINE_SUSPENDED if execute suspends, or else the response directly.
                val result = ApolloCall<*>::execute.startCoroutineUninterceptedOrReturn(this@OperationExecutionLambdaAlt.call, this)
                if (result === suspended) {
                    return suspended
                }
                callResult = result
            }
            1 -> {
                operationName = this.name as String
                // Rethrows a failure from execute, which skips onFinish.
                callResult = `$result`.getOrThrow()
            }
            else -> throw IllegalStateException(illegalStateMessage)
        }

        val response = callResult as ApolloResponse<*>
        this.target.cacheListener?.onFinish(
            tag = this@OperationExecutionLambdaAlt.operationTag,
            query = operationName
        )

        return response
    }

    /**
     * Position of the state machine.
     */
    var label: Int = 0

    /**
     * Internal field to store operation name across suspension points.
     */
    private var name: String? = null
}
