/*
 * Starts a background analytics reporter from a prefetch agent's context and GraphQL repository,
 * logging and swallowing any exception so the caller never sees a failure. Its companion also
 * holds the string decoder that the other companions here call during their own initialization.
 */
package app.agent.init

import analytics.AnalyticsReporter
import app.agent.PrefetchAgent
import com.netflix.mediaclient.Log
import graphql.ApolloRepository

class GraphQlPrefetcher(val service: PrefetchAgent) {
    suspend fun run() {
        try {
            Log.a(logTag, startMessage)
            val context = service.clientContext.context
            // The repository must be an ApolloRepository; a failed cast throws an Exception, which
            // the catch below logs.
            val graphQLRepository = service.graphQLRepository as ApolloRepository
            AnalyticsReporter(context, graphQLRepository).runInBackground()
        } catch (e: Exception) {
            Log.a(logTag, e, errorMessage, *arrayOfNulls<Any>(0))
        }
    }

    companion object {
        /**
         * Null until the first decode call, then reused by every later call.
         */
        var decodeKey: CharArray? = null
        lateinit var startMessage: String
        lateinit var logTag: String
        lateinit var errorMessage: String
        lateinit var illegalStateMessage: String
        lateinit var nullContextMessage: String

        init {
            initStrings(false)
        }

        // XORs each character with a lazily generated key table
        @JvmStatic
        fun decode(input: String): String {
            // Built once and stored in decodeKey; each entry follows from the one before it, and
            // the % 63 keeps every entry in 0 to 62.
            val keyTable = decodeKey ?: run {
                val table = CharArray(32767)
                decodeKey = table
                var value = 3
                for (index in 0 until 32767) {
                    value = ((index xor value) + (value + 76)) % 63
                    table[index] = value.toChar()
                }
                table
            }
            val length = input.length
            val result = CharArray(length)
            val chars = input.toCharArray()
            var index = 0
            while (index < length) {
                // Character i is XORed with table entry i, so input must not exceed 32767
                // characters; XOR undoes itself, so decoding twice returns the input.
                result[index] = (keyTable[index].code xor chars[index].code).toChar()
                index++
            }
            return String(result)
        }

        fun initStrings(rerun: Boolean) {
            if (rerun) {
                initStrings(false)
            }
            startMessage = decode("")
            logTag = decode("")
            errorMessage = decode("")
            illegalStateMessage = decode("")
            nullContextMessage = decode("")
        }
    }
}
