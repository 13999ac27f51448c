/*
 * Sends the reset mutation through the user agent's GraphQL repository and maps the answer to a
 * result. A network failure becomes a NETWORK error, while other exceptions from execute propagate
 * to the caller.
 */
package fetchers

import app.graphql2.ResetPreferredLanguageMutation
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.errors.ErrorCodes
import com.netflix.mediaclient.service.user.UserAgent

/** Resets the current profile's preferred language for the game; gives back the language now in effect. */
class LanguageFetcher(private val userAgent: UserAgent) {
    suspend fun fetch(): NetflixResult<String> {
        val response = try {
            userAgent.graphQLRepository.execute(ResetPreferredLanguageMutation())
        } catch (e: ApolloNetworkException) {
            return NetflixResult.withError(ErrorCodes.Common.NETWORK, e.message)
        }
        val result = response.data?.resetPreferredLanguage
        result?.success?.let { return NetflixResult.withData(it.preferredLanguageForGame) }
        // Without a success, the mutation's own error text is preferred over the first GraphQL
        // error, and the message is null when neither exists.
        val message = result?.error?.description ?: response.errors?.firstOrNull()?.message
        return NetflixResult.withError(ErrorCodes.Common.INTERNAL, message)
    }
}
