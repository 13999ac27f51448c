package com.netflix.games.discovery.network

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import graphql.QueryBuilder as PlayerRankQueryBuilder
import game.detail.QueryFactory
import app.graphql2.MenuPageQuery
import status.Status2

/**
 * Fetcher for the discovery page GraphQL query.
 *
 * @param pageId Identifier sent to the repository along with the query.
 * @param repository [GraphQLRepository] instance that runs the query.
 * @param config [PlayerRankQueryBuilder] instance to compile a query with.
 */
internal class PageFetcher(
    private val pageId: String?,
    private val repository: GraphQLRepository,
    private val config: PlayerRankQueryBuilder,
) {

    companion object {
        private fun pageGames() = QueryFactory().buildPageQuery()
    }

    suspend fun fetchPage(): DiscoveryPageResult {
        // Built before the try, so only the request and its response map to error results.
        val query = MenuPageQuery(
            sortOrder = pageGames(),
            pageSize = 20,
            firstFilter = config.buildCompactQuery(),
            secondFilter = config.buildDefaultQuery(),
        )
        return try {
            val response = repository.execute(query, pageId)
            val page = response.data?.pinotGamesSdkMenuPage?.page?.pageFragment

            if (page != null) {
                DiscoveryPageResult.Success(page)
            } else {
                DiscoveryPageResult.Error(Status2.EMPTY)
            }
        } catch (e: ApolloNetworkException) {
            DiscoveryPageResult.Error(Status2.NETWORK_ERROR, e.message)
        } catch (e: ApolloException) {
            DiscoveryPageResult.Error(Status2.REQUEST_ERROR, e.message)
        }
    }
}
