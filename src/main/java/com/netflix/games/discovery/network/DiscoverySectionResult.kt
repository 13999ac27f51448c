package com.netflix.games.discovery.network

import app.graphql.data.ItemDetails
import status.Status2

internal sealed interface DiscoverySectionResult {

    /** Result of a section request that succeeded. */
    data class Success(val section: ItemDetails) : DiscoverySectionResult {
        private val status: Status2 = Status2.SUCCESS
    }

    /** Result of a section request that failed. */
    data class Error(
        val status: Status2,
        val errorMessage: String? = null,
        val section: ItemDetails? = null,
    ) : DiscoverySectionResult
}
