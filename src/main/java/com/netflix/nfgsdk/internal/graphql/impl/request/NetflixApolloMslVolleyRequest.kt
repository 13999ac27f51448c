/*
 * Turns an Apollo HttpRequest into a GraphQL MSL Volley request and passes the outcome to an
 * optional ResponseCallback. When an instance is built, the field initializer stores the callback,
 * then init works out headerFlag and copies every Apollo header into the inherited header map.
 * getPayload reads the Apollo body as UTF-8 and passes it through JSONObject. parseResponse and
 * onFailure send success or failure to the callback, and do nothing when it is null.
 */
package com.netflix.nfgsdk.internal.graphql.impl.request

import adapter.RequestTag
import com.apollographql.apollo3.api.http.HttpBody
import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.api.http.HttpRequest
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.msl.volley.GraphQLMSLVolleyRequest
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError
import handler.ApolloResponseHandler
import java.io.IOException
import java.net.HttpURLConnection
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import okio.BufferedSource
import org.json.JSONObject
import app.status.MessageStatus

class NetflixApolloMslVolleyRequest(
    @JvmField val request: HttpRequest,
    callback: ApolloResponseHandler?,
) : GraphQLMSLVolleyRequest() {
    /**
     * Nullable; each place that forwards a result checks it first, so a null callback drops
     * results without error.
     */
    @JvmField
    val callback: ResponseCallback? = callback
    /**
     * Set once in init from the request's headers and returned unchanged by hasHeaderFlag.
     */
    @JvmField
    val headerFlag: Boolean

    /**
     * Throws IllegalStateException when the Apollo request has no body; otherwise writes the body
     * into a new okio Buffer and reads it back as UTF-8.
     */
    override fun readRequestBody(): String {
        val body: HttpBody = request.body
            ?: throw IllegalStateException(decodeString(""))
        val buffer = Buffer()
        body.writeTo(buffer)
        // readUtf8 empties the buffer, so each call writes the body into a new buffer rather than
        // reusing one.
        val readUtf8: String = buffer.readUtf8()
        val s = decodeString("") + readUtf8
        Log.e(decodeString(""), s)
        return readUtf8
    }

    /**
     * Wraps the status in a StatusCodeError inside an IOException; with a null message the text is
     * a decoded constant plus the code, so status 503 gives text ending in "503".
     */
    override fun onFailure(status: MessageStatus) {
        val callback: ResponseCallback? = callback
        if (callback != null) {
            callback.onFailure(
                IOException(
                    StatusCodeError(
                        status.statusCode,
                        status.message ?: decodeString("") + status.statusCode
                    )
                )
            )
        }
    }

    override fun onSuccess(result: Any?) {
        // A non-null result that is not a String throws ClassCastException here.
        val s = result as String?
    }

    override fun release() {}

    override fun hasHeaderFlag(): Boolean {
        return headerFlag
    }

    /**
     * Always reports HTTP_OK (200) and passes the request's headers, not response headers; the
     * string is wrapped by okhttp's toResponseBody so the callback can read it as a
     * BufferedSource; returns the input unchanged.
     */
    override fun parseResponse(response: String): String {
        Log.e(decodeString(""), decodeString("") + response)
        val callback: ResponseCallback? = callback
        if (callback != null) {
            callback.onResponse(
                HttpURLConnection.HTTP_OK,
                request.headers,
                response.toResponseBody().source()
            )
        }
        return response
    }

    /**
     * Runs after the callback initializer above; the flag is read straight from request.headers,
     * so it does not depend on storeHeaders having run.
     */
    init {
        this.headerFlag = isFlagHeaderTrue(request.headers)
        storeHeaders()
    }

    /**
     * Copies headers in list order, so when two headers share a name the later value overwrites
     * the earlier one.
     */
    fun storeHeaders() {
        for (httpHeader in request.headers) {
            getRequestHeaders()[httpHeader.name] = httpHeader.value
        }
    }

    override fun getRequestTag(): Any {
        return RequestTag.DEFAULT
    }

    override fun getPayload(): String {
        // Throws JSONException if the body text is not a JSON object; the result is JSONObject's
        // compact serialization.
        val json: JSONObject = JSONObject(readRequestBody())
        return json.toString()
    }

    companion object {
        /**
         * Filled on the first decodeString call and shared by all instances; the filling is not
         * synchronized.
         */
        private var decodeTable = charArrayOf()

        // Decodes a string constant by XOR-ing it with a generated key table
        @JvmStatic
        fun decodeString(sFrom: String): String {
            var s = sFrom
            if (decodeTable.isEmpty()) {
                val modulus = 32767
                decodeTable = CharArray(modulus)
                var idx = 3
                for (i in 0 until modulus) {
                    // All three terms are non-negative, so % 63 keeps every table entry in 0..62.
                    idx = (idx + (idx xor i) + 21) % 63
                    decodeTable[i] = idx.toChar()
                }
            }
            val from = s.toCharArray()
            val to = CharArray(s.length)
            for (i in s.indices) {
                // Infix xor binds looser than +, so this is from[i] xor (table[i] + to[i]); to[i]
                // is still 0 here, so each char is XORed with its table entry; input longer than
                // 32767 chars overruns the table and throws.
                to[i] = (from[i].toInt() xor decodeTable[i].toInt() + to[i]
                    .toInt()).toChar()
            }
            return String(to)
        }

        @JvmStatic
        fun isFlagHeaderTrue(list: List<HttpHeader>): Boolean {
            val n = decodeString("")
            // Only the first header with a matching name is checked; later duplicates are ignored.
            val orElse: HttpHeader? = list.firstOrNull { httpHeader ->
                httpHeader.name == n
            }
            // String.toBoolean is true only for "true" in any letter case; a missing header, a
            // null value or any other text gives false.
            if ((orElse?.value?.toBoolean()) == true) {
                return true
            }
            return false
        }
    }

     /**
      * The request's only link back to its caller: onFailure gets the wrapped status error, and
      * onResponse gets the code, headers and body source.
      */
     interface ResponseCallback {
        fun onFailure(ex: IOException?)

        fun onResponse(statusCode: Int, headers: List<HttpHeader>, bodySource: BufferedSource?)
    }
}
