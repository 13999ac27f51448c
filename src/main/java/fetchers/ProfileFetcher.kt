/*
 * Sends the save mutation and checks the answer in order: success, then the invalid-language
 * error, then any other error. A network failure becomes NETWORK, and other exceptions from
 * execute propagate.
 */
package fetchers

import app.graphql2.SavePreferredLanguageMutation
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.errors.ErrorCodes
import com.netflix.mediaclient.service.user.UserAgent

/** Saves [language] as the current profile's preferred language for the game; gives back the language saved. */
class ProfileFetcher(private val userAgent: UserAgent, private val language: String) {
    suspend fun fetch(): NetflixResult<String> {
        val response = try {
            userAgent.graphQLRepository.execute(SavePreferredLanguageMutation(language))
        } catch (e: ApolloNetworkException) {
            return NetflixResult.withError(ErrorCodes.Common.NETWORK, e.message)
        }
        val result = response.data?.savePreferredLanguage
        result?.savePreferredLanguageSuccess?.let { return NetflixResult.withData(it.preferredLanguageForGame) }
        // An invalid language gets its own code, so the caller can tell it apart from a failed
        // save.
        result?.preferredLanguageInvalidError?.let {
            return NetflixResult.withError(ErrorCodes.Profiles.PREFERRED_LANGUAGE_INVALID, it.description)
        }
        // Falls back to the first GraphQL error's message, which is null when there is none.
        val message = result?.savePreferredLanguageError?.description ?: response.errors?.firstOrNull()?.message
        return NetflixResult.withError(ErrorCodes.Common.INTERNAL, message)
    }
}
