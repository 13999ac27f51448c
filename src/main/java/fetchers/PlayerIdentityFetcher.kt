/*
 * Runs one query for all ids and returns a map keyed by the ids asked, in their order. Entries the
 * server answers for ids not asked are dropped, and a repeated id yields a single key.
 */
package fetchers

import app.graphql2.PlayerIdentitiesQuery
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.Error
import com.netflix.games.NetflixResult
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.player.profiles.Profile
import com.netflix.games.player.profiles.ProfileResult
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Looks up the public profiles (player id and handle) of [playerIds]; gives back one result per id asked, an id
 * the answer lacks being not found.
 */
class PlayerIdentityFetcher(private val userAgent: UserAgent, private val playerIds: List<String>) {
    suspend fun fetch(): NetflixResult<Map<String, ProfileResult>> {
        val response = try {
            userAgent.graphQLRepository.execute(PlayerIdentitiesQuery(playerIds))
        } catch (e: ApolloNetworkException) {
            return NetflixResult.withError(ErrorCodes.Common.NETWORK, e.message)
        }
        val users = response.data?.ngpPublicUsers
            ?: return NetflixResult.withError(ErrorCodes.Common.INTERNAL, response.errors?.firstOrNull()?.message)
        val results = HashMap<String, ProfileResult>()
        for (user in users.filterNotNull()) {
            // When one entry carries several parts, each later line overwrites the earlier one, so
            // lookupError beats notFoundError, which beats publicUser.
            user.publicUser?.let { results[it.id] = ProfileResult(Profile(it.id, it.publicIdentity?.handle?.fullHandle), null) }
            user.notFoundError?.let {
                results[it.userId] = failed(ErrorCodes.Profiles.PROFILE_NOT_FOUND, it.localizedDescription?.value)
            }
            user.lookupError?.let {
                results[it.userId] = failed(ErrorCodes.Profiles.PROFILE_UNAVAILABLE, it.localizedDescription?.value)
            }
        }
        return NetflixResult.withData(playerIds.associateWith { results[it] ?: failed(ErrorCodes.Profiles.PROFILE_NOT_FOUND, null) })
    }

    /**
     * Without a server message, the text ErrorCodes gives for the code is used, as for an id the
     * answer lacks.
     */
    private fun failed(code: Int, message: String?) =
        ProfileResult(null, Error(code, message ?: ErrorCodes.getErrorString(code)))
}
