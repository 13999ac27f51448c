/*
 * Builds MenuSettingsViewModel for ViewModelProvider, each time with a new MenuSettingsRepository
 * and the achievements, discovery and client-log objects passed in.
 */
package com.netflix.mediaclient.ui.menu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.games.discovery.cl.DiscoveryCl
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo

/** Makes the menu's view model on the platform's menu repository. */
class MenuSettingsViewModelFactory(
    private val achievementsRepo: AchievementsRepo,
    private val discoveryRepo: DiscoveryRepo,
    private val discoveryCl: DiscoveryCl,
) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked: whatever modelClass is asked for, a MenuSettingsViewModel is
     * returned.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        MenuSettingsViewModel(MenuSettingsRepository(), achievementsRepo, discoveryRepo, discoveryCl) as T
}
