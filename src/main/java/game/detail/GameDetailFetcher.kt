package game.detail

import app.graphql2.GameDetailQuery
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import graphql.QueryBuilder

/**
 * Fetcher for the game details page query: the game [gameId], its images in the sizes of [config]'s inputs.
 * Null when the server can't answer or names no game.
 */
internal class GameDetailFetcher(
    private val repository: GraphQLRepository,
    private val config: QueryBuilder,
    private val gameId: Int,
) {
    suspend fun fetchGame(): PinotGameDetailPageQuery.Game? {
        val query = GameDetailQuery(
            slotIndex = gameId,
            primaryFilter = config.buildDefaultQuery(),
            secondaryFilter = config.buildCompactQuery(),
            tertiaryFilter = config.buildSmallImageQuery(),
            quaternaryFilter = config.buildCompactQuery(),
        )
        return try {
            repository.execute(query).data?.games?.firstOrNull()
        } catch (e: ApolloException) {
            null
        }
    }
}
