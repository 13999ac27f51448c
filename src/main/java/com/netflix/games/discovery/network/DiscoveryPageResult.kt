package com.netflix.games.discovery.network

import app.graphql.data.CardFragment2
import status.Status2

internal sealed interface DiscoveryPageResult {

    /** Result of a page request that succeeded. */
    data class Success(val page: CardFragment2) : DiscoveryPageResult {
        private val status: Status2 = Status2.SUCCESS
    }

    /** Result of a page request that failed. */
    data class Error(
        val status: Status2,
        val errorMessage: String? = null,
        val page: CardFragment2? = null,
    ) : DiscoveryPageResult
}
