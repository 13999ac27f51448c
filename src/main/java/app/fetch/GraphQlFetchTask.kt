/*
 * Executes the mapper's mutation through the provider's GraphQL repository and hands the outcome
 * to the callback on the main dispatcher. On success, onResult receives the mapped checkAccess
 * data, or null when checkAccess is absent. An ApolloException ends in either onResult with a
 * status-only ApiResult or onStatus with a derived StatusCode. Other exceptions propagate to the
 * caller.
 */
package app.fetch

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError
import app.auth.ResultCallback
import app.error.ApiResult
import app.status.MessageStatus
import app.core.ResultMapper
import app.core.StringDecoder
import app.graphql2.CheckAccessData
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GraphQlFetchTask(private val mapper: ResultMapper, private val callback: ResultCallback) {
    /**
     * Must run inside a coroutine. The repository call stays on the caller's dispatcher, and only
     * the callback calls switch to Dispatchers.Main.
     */
    suspend fun fetch() {
        // This is declared outside the try so the catch block can inspect GraphQL errors. It stays
        // null when execute itself throws, so the extension check only applies to responses that
        // arrived.
        var response: ApolloResponse<CheckAccessData>? = null
        try {
            val repository = mapper.provider.graphQLRepository
            response = repository.execute(mapper.mutation)
            // dataAssertNoErrors throws an ApolloException when the response has errors or no
            // data, which sends GraphQL errors into the catch block with response already set.
            val checkAccess = response.dataAssertNoErrors.checkAccess
            val result = if (checkAccess != null) mapper.map(checkAccess) else null
            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        } catch (e: ApolloException) {
            val sb = StringBuilder()
            sb.append(ERROR_LOG_PREFIX)
            sb.append(e.localizedMessage)
            sb.append(CAUSE_LABEL)
            sb.append(e.cause)
            Log.error(LOG_TAG, sb.toString())
            // This is the fallback status when neither the extension match nor a network cause
            // applies.
            var mCode = StatusCode.REQUEST_FAILED
            // A GraphQL error carrying the expected extension value is reported as a result, not as a status.
            val hasMatchingError = response?.errors?.any {
                it.extensions?.get(EXTENSION_KEY) == EXPECTED_EXTENSION_VALUE
            } == true
            if (hasMatchingError) {
                mCode = StatusCode.ERROR_EXTENSION_MATCH
                withContext(Dispatchers.Main) {
                    callback.onResult(ApiResult(MessageStatus(mCode), null, null, null, null, null))
                }
                return
            }
            // For network failures, a StatusCodeError that is the cause of the wrapped IOException
            // supplies the status. An IOException without one yields NETWORK_ERROR.
            if (e is ApolloNetworkException) {
                val cause = (e.platformCause as? IOException)?.cause
                val statusCodeError = cause as? StatusCodeError
                mCode = statusCodeError?.statusCode ?: StatusCode.NETWORK_ERROR
            }
            val sb2 = StringBuilder()
            sb2.append(STATUS_LOG_PREFIX)
            sb2.append(mCode)
            Log.info(LOG_TAG, sb2.toString())
            withContext(Dispatchers.Main) {
                callback.onStatus(MessageStatus(mCode))
            }
        }
    }

    companion object {
        private val STATUS_LOG_PREFIX: String = StringDecoder.decode("")
        private val ERROR_LOG_PREFIX: String = StringDecoder.decode("")
        private val EXTENSION_KEY = StringDecoder.decode("")
        private val LOG_TAG = StringDecoder.decode("")
        private val CAUSE_LABEL = StringDecoder.decode("")
        private val EXPECTED_EXTENSION_VALUE = StringDecoder.decode("")
    }
}
