package handler

import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.nfgsdk.internal.graphql.impl.request.NetflixApolloMslVolleyRequest
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import okio.BufferedSource

/**
 * Hands the answer of a GraphQL request back to the Apollo call that waits for it: the response, or a network
 * failure whose cause is the request's IOException.
 */
class ApolloResponseHandler(private val continuation: CancellableContinuation<HttpResponse>) :
    NetflixApolloMslVolleyRequest.ResponseCallback {

    override fun onFailure(ex: IOException?) {
        if (continuation.isActive) continuation.resumeWithException(ApolloNetworkException(ex?.message, ex))
    }

    override fun onResponse(statusCode: Int, headers: List<HttpHeader>, bodySource: BufferedSource?) {
        val response = HttpResponse.Builder(statusCode).headers(headers)
        if (bodySource != null) response.body(bodySource)
        if (continuation.isActive) continuation.resume(response.build())
    }
}
