package com.netflix.mediaclient.service.msl.volley

import app.provider.ClientTransport
import app.status.MessageStatus
import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.netflix.android.volley.Request
import com.netflix.android.volley.VolleyError
import com.netflix.mediaclient.util.VolleyErrorMapper

/**
 * A GraphQL request sent to the transport's endpoint as an MSL message over the Volley fork. The MSL here is a
 * plain stand-in: the payload goes as it is and the response body is read as it comes (no keys, no crypto).
 */
abstract class GraphQLMSLVolleyRequest :
    Request<String>(com.android.volley.Request.Method.POST, ClientTransport().endpointConfig.getUrl().toExternalForm()) {

    private val requestHeaders = HashMap<String, String>()

    fun getRequestHeaders(): MutableMap<String, String> = requestHeaders

    abstract fun readRequestBody(): String

    abstract fun getPayload(): String

    abstract fun parseResponse(response: String): String

    abstract fun onSuccess(result: Any?)

    abstract fun onFailure(status: MessageStatus)

    abstract fun release()

    abstract fun hasHeaderFlag(): Boolean

    abstract fun getRequestTag(): Any

    override fun getTag(): Any = getRequestTag()

    override fun getHeaders(): Map<String, String> = requestHeaders

    override fun getBodyContentType(): String = "application/json; charset=utf-8"

    override fun getBody(): ByteArray = getPayload().toByteArray(Charsets.UTF_8)

    override fun parseNetworkResponse(response: NetworkResponse): Response<String> =
        Response.success(parseResponse(String(response.data, Charsets.UTF_8)), null)

    override fun deliverResponse(response: String) {
        onSuccess(response)
        release()
    }

    override fun deliverError(error: VolleyError) {
        onFailure(VolleyErrorMapper.fromVolleyError(error))
        release()
    }
}
