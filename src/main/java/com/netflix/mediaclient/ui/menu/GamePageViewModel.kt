package com.netflix.mediaclient.ui.menu

import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.games.discovery.models.GraphQLGame
import kotlinx.coroutines.flow.StateFlow

/**
 * Game page view model interface that defines the methods to retrieve the game page,
 * fetch more games for a specific section, and handle game impressions.
 */
public interface GamePageViewModel {
    /**
     * Game page state flow
     */
    public val gamePageState: StateFlow<GamePageState>

    /**
     * Retrieve the game page.
     */
    public fun fetchGamePage(
    ): Unit

    /**
     * Fetch more games for a specific section.
     * @param fetchParams parameters for fetching more games
     */
    public fun fetchMoreGamesForSection(
        fetchParams: FetchMoreGamesBySectionParams,
    ): Unit

    /**
     * Track the game tile impression.
     * @param trackingInfo game tracking info
     */
    public fun onGameImpression(
        trackingInfo: GameTrackingInfo,
    ): Unit

    /**
     * Track the game tile click.
     * @param game game object
     */
    public fun onGameClicked(
        game: GraphQLGame,
    ): Unit
}
