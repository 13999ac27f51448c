package com.netflix.games.discovery.models

/**
 * A row of the discovery page: its cursor in the page, the section's style and title, the games loaded so far, its
 * position in the page, and where the next page of its games starts.
 */
data class GameSection(
    val cursor: String,
    val style: String?,
    val title: String?,
    val games: List<GraphQLGame>,
    val position: Int,
    val hasNextPage: Boolean,
    val endCursor: String?,
)
