package com.netflix.mediaclient.ui.menu

import com.netflix.games.discovery.models.GamePage

/**
 * Game page state class that holds the state of the game page:
 * - data: The game page data.
 * - pageLoadingState: The loading state of the page.
 * - gameSectionsStates: The states of the game sections.
 *
 * @see GameSectionState
 */
public data class GamePageState(
    public val data: GamePage? = null,
    public val pageLoadingState: LoadingState = LoadingState.INITIAL,
    public val gameSectionsStates: List<GameSectionState> = emptyList(),
)
