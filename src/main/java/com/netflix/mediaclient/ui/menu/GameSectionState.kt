package com.netflix.mediaclient.ui.menu

import com.netflix.games.discovery.models.GameSection

/**
 * GameSectionState class is a data class that holds the game section data and
 * its loading state. It is used to manage the state of a specific game section in the UI.
 */
public data class GameSectionState(
    public val data: GameSection,
    public val sectionLoadingState: LoadingState = LoadingState.INITIAL,
)
