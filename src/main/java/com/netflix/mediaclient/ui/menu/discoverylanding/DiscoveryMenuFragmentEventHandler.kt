/*
 * Defines the single callback the discovery menu uses to report user actions and data requests.
 * Each action is a member of a sealed Event hierarchy, so a `when` over Event can be checked for
 * exhaustiveness. Actions without data are objects. The others carry the entity, page or section
 * they concern, and a click also carries a Context.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

import android.content.Context

import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementPageData.PageData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData

interface DiscoveryMenuFragmentEventHandler {
    fun handleEvent(event: Event)
    sealed interface Event {
        object OpenContinueToPlayImpression : Event

        object OpenGameHandle : Event

        data class OpenContinueToPlay(val expanded: Boolean) : Event

        object OpenAccountSetting : Event

        object OpenHelp : Event

        object OpenCommunityGuidelines : Event

        object OpenProfileSelector : Event

        object OpenAchievements : Event

        object OpenSignOut : Event

        data class EntityImpression(
            val game: ServerElementEntityData,
        ) : Event

        data class EntityClicked(
            val game: ServerElementEntityData,
            val context: Context,
        ) : Event

        data class FetchMoreSection(val data: PageData) : Event

        data class FetchMoreGamesForSection(val data: ServerElementSectionData) : Event
    }
}
