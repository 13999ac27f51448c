package com.netflix.mediaclient.ui.gdp

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.agent.StoreSyncAgent
import app.language.LanguageUpdater
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.gdp.viewmodel.GameDetailPageData
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisoryProvider
import com.netflix.mediaclient.ui.gdp.viewmodel.toGameDetailPageData
import com.netflix.mediaclient.ui.menu.LoadingState
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.nfgsdk.R
import game.detail.GameDetailFetcher
import kotlinx.coroutines.launch

/**
 * The game details page: a progress bar while the game's details load, a retry when they can't be had, else the
 * billboard, icon, name, rating icon (from the rating board's provider), synopsis, similar games and more details.
 */
internal class GdpFragment : Fragment() {
    /**
     * Where the request goes: the GraphQL repository (the user agent's) and the image-query builder that the
     * store-sync agent's start puts in its source; before that the page ends in its error.
     */
    var source: () -> LanguageUpdater.Source? = {
        NetflixPlatformProvider.netflixPlatform?.agentRegistry?.agentsByName?.values
            ?.filterIsInstance<StoreSyncAgent>()?.firstOrNull()?.syncState?.source
    }

    var loadingState = LoadingState.INITIAL
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.game_details_page_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requireViewById<View>(R.id.gdp_retry).setOnClickListener { fetchPage() }
        fetchPage()
    }

    private fun fetchPage() {
        show(LoadingState.LOADING, null)
        val gameId = requireArguments().getInt(gameIdKey)
        val sharedMetadataUuid = requireArguments().getString(sharedMetadataKey)
        viewLifecycleOwner.lifecycleScope.launch {
            val repository = source()?.graphQLRepository
            val builder = source()?.queryBuilder
            val game = if (repository != null && builder != null) GameDetailFetcher(repository, builder, gameId).fetchGame() else null
            val data = game?.toGameDetailPageData(sharedMetadataUuid)
            show(if (data != null) LoadingState.IDLE else LoadingState.ERROR, data)
        }
    }

    private fun show(state: LoadingState, data: GameDetailPageData?) {
        loadingState = state
        val page = view ?: return
        page.requireViewById<View>(R.id.gdp_loading).isVisible = state == LoadingState.LOADING
        page.requireViewById<View>(R.id.gdp_error).isVisible = state == LoadingState.ERROR
        page.requireViewById<View>(R.id.gdp_page).isVisible = data != null
        if (data == null) return
        val landscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        page.requireViewById<NetflixImageView>(R.id.gdp_billboard)
            .showImage(if (landscape) data.landscapeBillboardImageUrl else data.portraitBillboardImageUrl)
        page.requireViewById<NetflixImageView>(R.id.gdp_icon).showImage(data.appIconImageUrl)
        page.requireViewById<TextView>(R.id.gdp_name).text = data.gameName
        page.requireViewById<TextView>(R.id.gdp_synopsis).text = data.synopsis
        val ratingIcon = ContentAdvisoryProvider.getRatingIconResource(requireContext(), data.advisory)
        page.requireViewById<ImageView>(R.id.gdp_rating).apply {
            isVisible = ratingIcon != null
            ratingIcon?.let { setImageResource(it) }
        }
        page.requireViewById<TextView>(R.id.gdp_similar_games).text = data.relatedGames.joinToString("\n") { it.title }
        val more = data.moreGameDetails
        page.requireViewById<TextView>(R.id.gdp_more_details).text = listOfNotNull(
            more.genre, more.certification, more.modes?.joinToString(), more.developer, more.releaseYear?.toString(),
            more.allLanguages?.joinToString(),
        ).joinToString("\n")
    }

    companion object {
        private val gameIdKey = decodeString("")
        private val sharedMetadataKey = decodeString("")

        fun newInstance(gameId: Int, sharedMetadataUuid: String?): GdpFragment = GdpFragment().apply {
            // The keys are hidden and read "" alike: the id, which the request needs, goes last.
            arguments = Bundle().apply {
                putString(sharedMetadataKey, sharedMetadataUuid)
                putInt(gameIdKey, gameId)
            }
        }

        /** The page's hidden-string decoder; no decoder exists, so the value is returned as it is. */
        @JvmStatic
        fun decodeString(value: String): String = value
    }
}
