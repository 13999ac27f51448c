/*
 * Turns the vend-code mutation into a NetflixResult. A network exception becomes a NETWORK error,
 * the success branch yields its code, and anything else becomes an INTERNAL error.
 */
package app.graphql

import app.graphql2.VendAuthorizationCodeMutation
import app.session.AuthCodeRequest
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.errors.ErrorCodes
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

/** Vends a player authorization code through [repository]; a failure is logged on [request]. */
class GraphQLAuthCodeFetcher(private val repository: GraphQLRepository, private val request: AuthCodeRequest) {
    suspend fun fetch(): NetflixResult<String> {
        val response = try {
            // Only ApolloNetworkException is caught here; any other exception goes on to the
            // caller.
            repository.execute(VendAuthorizationCodeMutation())
        } catch (e: ApolloNetworkException) {
            request.logError(ErrorCodes.Common.NETWORK, e.message, null)
            return NetflixResult.withError(ErrorCodes.Common.NETWORK, e.message)
        }
        val result = response.data?.authorizationCode
        result?.onNGPVendPlayerAuthorizationCodeSuccess?.let { return NetflixResult.withData(it.code) }
        // The error branch's description comes first; without it the first GraphQL error message
        // is used, and the message can still end up null.
        val message = result?.onNGPVendPlayerAuthorizationCodeError?.description ?: response.errors?.firstOrNull()?.message
        request.logError(ErrorCodes.Common.INTERNAL, message, result?.__typename)
        return NetflixResult.withError(ErrorCodes.Common.INTERNAL, message)
    }
}
