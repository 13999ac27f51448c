package network

import app.provider.ClientTransport
import com.android.volley.ExecutorDelivery
import com.android.volley.RequestQueue
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.HurlStack
import com.android.volley.toolbox.NoCache
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.network.http.HttpEngine
import com.netflix.nfgsdk.internal.graphql.impl.request.NetflixApolloMslVolleyRequest
import handler.ApolloResponseHandler
import java.util.concurrent.Executors
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The Apollo client of the GraphQL repository. Its HTTP engine sends each request as a
 * [NetflixApolloMslVolleyRequest] on a Volley queue to the transport's endpoint. The operations are sent by id
 * (their documents are not in the app).
 */
class ApolloClientWrapper(private val queue: RequestQueue = newQueue()) {

    val client: ApolloClient = ApolloClient.Builder()
        .serverUrl(ClientTransport().endpointConfig.getUrl().toExternalForm())
        .httpEngine(object : HttpEngine {
            override suspend fun execute(request: HttpRequest): HttpResponse =
                suspendCancellableCoroutine { continuation ->
                    val volleyRequest = NetflixApolloMslVolleyRequest(request, ApolloResponseHandler(continuation))
                    continuation.invokeOnCancellation { volleyRequest.cancel() }
                    queue.add(volleyRequest)
                }

            override fun dispose() {
                queue.stop()
            }
        })
        .sendApqExtensions(true)
        .sendDocument(false)
        .build()

    companion object {
        fun newQueue(): RequestQueue =
            RequestQueue(NoCache(), BasicNetwork(HurlStack()), 2, ExecutorDelivery(Executors.newSingleThreadExecutor()))
                .apply { start() }
    }
}
