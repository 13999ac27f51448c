/*
 * Shows the achievements in a horizontal Epoxy row whose controller is built in onCreateView and
 * fed only by render. Once the view exists, render runs at once with an empty list. It runs again
 * for each list the repository's flow emits and on each network change. Every render pairs the
 * latest list with the connectivity read at that moment.
 */
package com.netflix.mediaclient.ui.achievements

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.achievements4.AchievementsRepoImpl
import app.agent.StoreSyncAgent
import com.airbnb.epoxy.EpoxyRecyclerView
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.util.NetworkUtils
import filteroptions.LockedOption
import filteroptions.UnlockedOption
import filters.AchievementFilter
import kotlinx.coroutines.launch

/**
 * The achievements panel: the current profile's achievements, unlocked then locked, in one row of cards; the
 * recently unlocked ones are highlighted, and an offline card shows while the device has no network.
 */
class AchievementsFragment : NetflixFragment() {
    /**
     * Built on first use. When no platform or StoreSyncAgent is found, the repo is given a null
     * store api.
     */
    private val achievementsRepo: AchievementsRepo by lazy {
        val storeSyncAgent = NetflixPlatformProvider.netflixPlatform?.agentRegistry?.findAgent(StoreSyncAgent::class.java)
        AchievementsRepoImpl(storeSyncAgent?.storeApi)
    }
    private lateinit var controller: AchievementsEpoxyController
    private var achievements: List<Achievement> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reads the ids that newInstance stored under the same key. With no arguments or no list,
        // the set is null.
        val recentIds = arguments?.getStringArrayList(AchievementsActivity.decodeString(""))?.toSet()
        controller = AchievementsEpoxyController(requireContext(), recentIds, showOfflineIfNeeded = true)
        return EpoxyRecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            setController(controller)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Controller was set in onCreateView, so this first render can show the offline card
        // before any data arrives.
        render()
        // The collection is tied to the view's lifecycle and stops when the view is destroyed.
        // Each emission replaces the whole list.
        viewLifecycleOwner.lifecycleScope.launch {
            achievementsRepo.getAchievements(AchievementFilter(setOf(LockedOption, UnlockedOption))).collect {
                achievements = it
                render()
            }
        }
    }

    /** The offline card comes and goes with the network. */
    fun onNetworkChange() {
        // A view means onCreateView has run, so controller is set. Without this check, reading the
        // lateinit controller would throw.
        if (view != null) render()
    }

    private fun render() {
        controller.setData(AchievementsState(!NetworkUtils.isConnected(requireContext()), achievements))
    }

    companion object {
        @JvmStatic
        fun newInstance(recentAchievementIds: ArrayList<String>?): AchievementsFragment = AchievementsFragment().apply {
            // Must be the key that onCreateView reads. A null list there becomes a null set of
            // recent ids.
            arguments = Bundle().apply { putStringArrayList(AchievementsActivity.decodeString(""), recentAchievementIds) }
        }
    }
}
