/*
 * Runs one Apollo interceptor step as a flow body: it sends the request down the chain and
 * collects the response flow through ErrorCheckingCollector. That collector throws an
 * ApolloException when a response carries either of two configured error messages, and passes
 * every other response downstream with a DefaultExecutionContext added. ProceedFlowLambda is a
 * two-argument suspend lambda whose invokeSuspend switches on state, so it is started through
 * invoke, which uses create to bind the downstream collector. Both companions fill their message
 * strings from StringCipher when first loaded, and each sets the shared seed before doing so.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.network

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.interceptor.ApolloInterceptorChain
import graphql.DefaultExecutionContext
import graphql.ErrorFilterConfig
import graphql.StringCipher
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.text.equals
import kotlinx.coroutines.flow.FlowCollector

class ProceedFlowLambda(
    val chain: ApolloInterceptorChain,
    val request: ApolloRequest<*>,
    val config: ErrorFilterConfig,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Downstream FlowCollector, stored only by create; state 0 casts it back, so it must be set
     * before invokeSuspend first runs.
     */
    var collector: Any? = null
    /**
     * 0 means not started and 1 means collection has been launched; any other value makes
     * invokeSuspend fail with errorMessage.
     */
    var state = 0

    companion object {
        /**
         * With again true the assignment runs twice, first through the recursive call.
         */
        fun initStrings(again: Boolean = false) {
            if (again) {
                initStrings(false)
            }
            errorMessage = StringCipher.decode("")
        }

        /**
         * Declared above the init block; initializers and init blocks run in source order, so
         * moving init above this line would reset the decoded value to null.
         */
        var errorMessage: String? = null

        init {
            // The seed is assigned before initStrings, so every decode call in this companion
            // comes after it.
            StringCipher.seed = 9924
            initStrings(false)
        }
    }

    fun invoke(collector: FlowCollector<Any?>, continuation: Continuation<Any?>): Any? {
        // Builds a fresh instance bound to collector and runs it at once with a Unit result, so
        // each call starts at state 0 whatever this instance's state is.
        return (create(collector, continuation) as ProceedFlowLambda).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The captured chain, request and config are copied; the flow collector arrives as value
        // and is stored separately.
        val newLambda = ProceedFlowLambda(chain, request, config, completion as Continuation<Any?>)
        newLambda.collector = value
        return newLambda as Continuation<Unit>
    }

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        return invoke(p1 as FlowCollector<Any?>, p2 as Continuation<Any?>)
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val i = COROUTINE_SUSPENDED
        val l = state

        when (l) {
            0 -> {
                // A failure passed in at start is rethrown before anything is sent down the chain.
                result.getOrThrow()
                val downstream = collector as FlowCollector<Any?>
                val response = chain.proceed(request)
                val errorChecker = ErrorCheckingCollector(config, request, downstream)
                // collect dipanggil langsung dengan continuation ini
                val collect: suspend FlowCollector<Any?>.() -> Unit = response::collect

                // Set before collection starts, so a later resumption of this continuation lands
                // in branch 1 instead of proceeding the request again.
                state = 1
                // If collection suspends, COROUTINE_SUSPENDED goes back to the caller; if it
                // finishes without suspending, control falls through to return Unit.
                if (collect.startCoroutineUninterceptedOrReturn(errorChecker, this) == i) {
                    return i
                }
            }

            // Reached on resumption after collection ends; a failure from the flow or from
            // ErrorCheckingCollector is rethrown here.
            1 -> result.getOrThrow()
            else -> error(errorMessage!!)
        }

        return Unit
    }

    class ErrorCheckingCollector(
        val config: ErrorFilterConfig,
        val request: ApolloRequest<*>,
        val collector: FlowCollector<Any?>
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // Every emitted item is cast to ApolloResponse, so any other type fails here.
            checkResponseErrors(value as ApolloResponse<*>)
        }

        /**
         * The first message is checked against all errors before the second, so a response
         * matching both reports the first. A null or empty error list skips both loops. Example:
         * an error whose message equals firstErrorMessage in any letter case throws with
         * errorPrefix, operation, uuidLabel, request UUID and errorSuffix joined in that order,
         * and nothing is emitted for that response.
         */
        suspend fun checkResponseErrors(response: ApolloResponse<*>) {
            val errors = response.errors
            val flags = ErrorFilterConfig.flags

            if (errors != null && errors.isNotEmpty()) {
                for (error in errors) {
                    if (error.message.equals(firstErrorMessage, ignoreCase = true)) {
                        val message = errorPrefix + request.operation + uuidLabel + request.requestUuid + errorSuffix
                        throw ApolloException(message, null)
                    }
                }
            }

            val errors2 = response.errors

            if (errors2 != null && errors2.isNotEmpty()) {
                for (error in errors2) {
                    if (error.message.equals(secondErrorMessage, ignoreCase = true)) {
                        val message = errorPrefix + request.operation + operationLabel + request.requestUuid + errorSuffix
                        throw ApolloException(message, null)
                    }
                }
            }

            // Responses that pass are rebuilt with a DefaultExecutionContext added, not emitted as
            // received.
            val responseNewBuilder = response.newBuilder()
            val addExecutionContextBuilder = responseNewBuilder.addExecutionContext(DefaultExecutionContext())
            val build = addExecutionContextBuilder.build()
            collector.emit(build)
        }

        companion object {
            var firstErrorMessage: String? = null
            var secondErrorMessage: String? = null
            var operationLabel: String? = null
            fun initStrings(again: Boolean = false) {
                if (again) {
                    initStrings(false)
                }
                operationLabel = StringCipher.decode("")
                uuidLabel = StringCipher.decode("")
                firstErrorMessage = StringCipher.decode("")
                errorPrefix = StringCipher.decode("")
                errorSuffix = StringCipher.decode("")
                secondErrorMessage = StringCipher.decode("")
            }

            var uuidLabel: String? = null
            var errorPrefix: String? = null
            var errorSuffix: String? = null

            /**
             * All six properties are declared above this block; moving it above any of them would
             * reset that property to null after initStrings sets it.
             */
            init {
                StringCipher.seed = 9924
                initStrings(false)
            }
        }
    }
}
