package com.netflix.games.discovery.network

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import graphql.QueryBuilder as PlayerRankQueryBuilder
import app.graphql2.PinotSectionQuery
import status.Status2

/**
 * Fetcher for discovery section GraphQL queries.
 *
 * @param repository [GraphQLRepository] instance that runs the query.
 * @param config [PlayerRankQueryBuilder] instance to compile a query with.
 * @param parentId Identifier sent to the repository along with the query.
 * @param sectionKey Identifier for the section to fetch.
 * @param sectionLocale Locale for the section to fetch.
 */
internal class SectionFetcher(
    private val repository: GraphQLRepository,
    private val config: PlayerRankQueryBuilder,
    private val parentId: String?,
    private val sectionKey: String,
    private val sectionLocale: String?,
) {

    companion object {}

    suspend fun fetchSection(): DiscoverySectionResult {
        // Built before the try, so only the request and its response map to error results.
        val query = PinotSectionQuery(
            query = sectionKey,
            description = sectionLocale,
            limit = 20,
            pageInfo = config.buildCompactQuery(),
            options = config.buildDefaultQuery(),
        )
        return try {
            val response = repository.execute(query, parentId)
            val section = response.data?.pinotSectionByCursor?.pinotCarouselSectionFragment

            if (section != null) {
                DiscoverySectionResult.Success(section = section)
            } else {
                DiscoverySectionResult.Error(Status2.EMPTY)
            }
        } catch (e: ApolloNetworkException) {
            DiscoverySectionResult.Error(Status2.NETWORK_ERROR, e.message)
        } catch (e: ApolloException) {
            DiscoverySectionResult.Error(Status2.REQUEST_ERROR, e.message)
        }
    }
}
