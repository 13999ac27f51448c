/*
 * Runs the SDK config GraphQL query with the given optional fields and returns its ngpSdkConfig
 * data. The companion also holds the string decoder that GraphQlFetcher uses as well. decode()
 * builds a 32767-entry table on first use, keeps it in decodeTable and reuses it on later calls.
 */
package app.graphql

import app.graphql.types.OptionalFieldsEight
import app.graphql.types.OptionalValueWrapper
import app.graphql2.SdkConfigQuery
import graphql.ApolloRepository
import com.apollographql.apollo3.api.Optional
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

internal class ConfigQueryFetcher(
    private val config: OptionalFieldsEight,
    repository: ApolloRepository
) {
    private val repository: GraphQLRepository = repository

    companion object {
        private lateinit var paramMessage: String
        private lateinit var stateMessage: String
        private lateinit var nameMessage: String

        /**
         * Public mutable state shared with GraphQlFetcher, whose initializer sets decodeState back
         * to 4279 before it decodes anything.
         */
        var decodeTable: CharArray? = null
        var decodeState = 4279

        init {
            initStrings(false)
        }

        private fun initStrings(retry: Boolean) {
            if (retry) {
                initStrings(false)
            }
            paramMessage = decode("")
            stateMessage = decode("")
            nameMessage = decode("")
        }

        // XORs each char with a generated key table
        fun decode(s: String): String {
            var table = decodeTable
            if (table == null) {
                table = CharArray(32767)
                decodeTable = table
                var state = 3
                for (i in 0..<32767) {
                    // Each entry comes from the previous state and the index. The state starts at
                    // 3 and stays non-negative, so the modulus keeps every entry in 0..62.
                    state = ((state xor i) + state + 72) % 63
                    table[i] = state.toChar()
                }
            }
            // result starts as all zero chars, so each output char is just the source char XORed
            // with the table entry at the same index.
            val result = CharArray(s.length)
            val src = s.toCharArray()
            var count = 0
            while (count < s.length) {
                result[count] = (result[count].code + (src[count].code xor table[count].code)).toChar()
                count++
                // Never entered while decodeState keeps its initial value
                if (decodeState != 4279) {
                    while (true) {
                        val current = decodeState
                        val shifted = current + 65
                        if (shifted != 13) {
                            if (shifted != 144) {
                                continue
                            }
                            decodeState = current % 10
                        }
                        decodeState = (decodeState * 57 xor 0x531) shr 115
                    }
                }
            }
            return String(result)
        }
    }

    /**
     * presentIfNotNull marks config as present when it is non-null. dataAssertNoErrors throws if
     * the response carries errors or has no data, instead of returning partial data.
     */
    suspend fun fetch() = repository.execute(SdkConfigQuery(OptionalValueWrapper(Optional.presentIfNotNull(config)))).dataAssertNoErrors.ngpSdkConfig
}
