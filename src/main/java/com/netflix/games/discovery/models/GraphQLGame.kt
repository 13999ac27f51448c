package com.netflix.games.discovery.models

import app.graphql.data.LinkInfo
import app.graphql.data.NavigationActionsData

/**
 * A game of a discovery section, as the section's GraphQL entity gives it: its ids and title, the store action
 * (the package to open or install) and its links, and what the client log tells of its tile.
 */
data class GraphQLGame(
    val gameId: Int,
    val unifiedEntityId: String,
    val title: String,
    val storeInfo: NavigationActionsData?,
    val links: LinkInfo?,
    val trackingInfo: GameTrackingInfo,
)
