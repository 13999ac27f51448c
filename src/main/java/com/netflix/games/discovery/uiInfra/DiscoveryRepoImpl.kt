package com.netflix.games.discovery.uiInfra

import app.agent.StoreSyncAgent
import app.language.LanguageUpdater
import com.netflix.games.discovery.network.DiscoveryPageResult
import com.netflix.games.discovery.network.DiscoverySectionResult
import com.netflix.games.discovery.network.PageFetcher
import com.netflix.games.discovery.network.SectionFetcher
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.mediaclient.service.NetflixPlatformProvider
import status.Status2

/**
 * The discovery repository: the page and its sections come from the GraphQL repository with the image-query builder
 * that the store-sync agent's start gives its source ([source]); until the agent has started there is no request to
 * make, and the results say so.
 */
internal class DiscoveryRepoImpl(
    private val source: () -> LanguageUpdater.Source? = {
        NetflixPlatformProvider.netflixPlatform?.agentRegistry?.agentsByName?.values
            ?.filterIsInstance<StoreSyncAgent>()?.firstOrNull()?.syncState?.source
    },
) : DiscoveryRepo {

    override suspend fun fetchDiscoveryConfig(): DiscoveryPageResult {
        val current = source()
        val repository = current?.graphQLRepository
        val builder = current?.queryBuilder
        if (repository == null || builder == null) return DiscoveryPageResult.Error(Status2.REQUEST_ERROR)
        return PageFetcher(null, repository, builder).fetchPage()
    }

    override suspend fun fetchDiscoveryPage(page: Int): DiscoveryPageResult = fetchDiscoveryConfig()

    override suspend fun searchDiscovery(query: String, locale: String?): DiscoverySectionResult = fetchSection(query, locale)

    override suspend fun fetchSection(sectionId: String, cursor: String?): DiscoverySectionResult {
        val current = source()
        val repository = current?.graphQLRepository
        val builder = current?.queryBuilder
        if (repository == null || builder == null) return DiscoverySectionResult.Error(Status2.REQUEST_ERROR)
        return SectionFetcher(repository, builder, null, sectionId, cursor).fetchSection()
    }

    override suspend fun fetchTitleDetails(id: String, locale: String): Any? =
        throw UnsupportedOperationException(DiscoveryRepo.DiscoveryRepoDefaults.unsupportedMessage)
}
