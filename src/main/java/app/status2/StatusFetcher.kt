/*
 * Requests an auto-login token through the user agent's GraphQL repository and turns the result
 * into a StatusToken. fetchStatus maps a non-blank token to TOKEN_RECEIVED and a null or blank one
 * to NO_TOKEN. Any ApolloException becomes NETWORK_ERROR, EXTENSION_ERROR or REQUEST_FAILED. The
 * companion's decryptString XORs each input character with a key table that is built lazily and
 * shared by all callers, including StatusToken.
 */
package app.status2

import app.auth.AuthStatus
import app.graphql2.AutoLoginTokenData
import app.graphql2.CreateAutoLoginTokenMutation
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent

// Fetches auth status from GraphQL endpoint
class StatusFetcher(
    private val userAgent: UserAgent,
) {
    /**
     * One mutation instance is built per fetcher and reused on every fetchStatus call.
     */
    private val query: CreateAutoLoginTokenMutation = CreateAutoLoginTokenMutation()

    suspend fun fetchStatus(): StatusToken {
        // Declared outside try so the catch branch can read errors from a response that did
        // arrive; it stays null if the query call itself throws.
        var response: ApolloResponse<AutoLoginTokenData>? = null
        return try {
            response = userAgent.graphQLRepository.query(query)
            // dataAssertNoErrors throws when the response carries errors, which sends control to
            // the catch branch instead of returning a token.
            when (val token = response.dataAssertNoErrors.createAutoLoginToken) {
                null -> StatusToken(status = AuthStatus.NO_TOKEN, AutoLoginToken = null)
                else -> when {
                    // An empty or whitespace-only token, such as "  ", is treated like a missing
                    // one.
                    token.isNotBlank() -> StatusToken(
                        status = AuthStatus.TOKEN_RECEIVED,
                        AutoLoginToken = token
                    )
                    else -> StatusToken(status = AuthStatus.NO_TOKEN, AutoLoginToken = null)
                }
            }
        } catch (e: ApolloException) {
            Log.c(decryptString(""), decryptString("") + e.localizedMessage)
            StatusToken(
                status = when {
                    e is ApolloNetworkException -> AuthStatus.NETWORK_ERROR
                    else -> when {
                        // EXTENSION_ERROR is returned only when some GraphQL error's extensions
                        // hold the expected value under the expected key; a null response falls
                        // through to REQUEST_FAILED.
                        response?.errors?.any { it.extensions?.get(decryptString("")) == decryptString("") } == true ->
                            AuthStatus.EXTENSION_ERROR
                        else -> AuthStatus.REQUEST_FAILED
                    }
                },
                AutoLoginToken = null
            )
        }
    }

    companion object {
        // XOR string decryption
        var keyTable: CharArray? = null
        fun decryptString(input: String): String {
            // The table is filled once, on first use, and then reused by every later call.
            if (keyTable == null) {
                keyTable = CharArray(32767)
                var j = 3
                for (i in 0 until 0x7FFF) {
                    // Each entry stays within 0..62 because of the modulo; the first step gives (3
                    // + (3 xor 0) + 33) % 63 = 39.
                    j = (j + (j xor i) + 33) % 63
                    keyTable!![i] = j.toChar()
                }
            }
            val dec = CharArray(input.length)
            val chars = input.toCharArray()
            for (idx in input.indices) {
                // Character idx is XORed with key entry idx, so applying the function twice
                // returns the original string.
                dec[idx] = (chars[idx].code xor keyTable!![idx].code).toChar()
            }
            return String(dec)
        }
    }
}
