package gamediscovery

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.netflix.mediaclient.ui.menu.FetchMoreGamesBySectionParams
import com.netflix.mediaclient.ui.menu.GamePageViewModel
import com.netflix.mediaclient.ui.menu.GameSectionState
import com.netflix.mediaclient.ui.menu.LoadingState
import com.netflix.nfgsdk.R

/**
 * The menu's discovery page: a progress bar while the page loads, a retry when it can't be had, else its sections,
 * each a row of its games that asks for the section's next page when its last game shows. [expanded] is the
 * menu's full-width form (the menu always asks for it); the rows look the same either way.
 */
@Composable
fun GameDiscoveryContent(viewModel: GamePageViewModel, @Suppress("UNUSED_PARAMETER") expanded: Boolean) {
    val state by viewModel.gamePageState.collectAsState()
    when (state.pageLoadingState) {
        LoadingState.ERROR -> Column {
            Text(stringResource(R.string.error_try_again), color = colorResource(R.color.primary_text_color))
            TextButton(onClick = { viewModel.fetchGamePage() }) { Text(stringResource(R.string.error_cta_retry)) }
        }
        LoadingState.IDLE -> Column {
            state.gameSectionsStates.forEachIndexed { index, section ->
                GameSectionRow(viewModel, state.data?.id.orEmpty(), index, section)
            }
        }
        else -> LinearProgressIndicator()
    }
}

@Composable
private fun GameSectionRow(viewModel: GamePageViewModel, pageId: String, index: Int, state: GameSectionState) {
    val section = state.data
    section.title?.let { Text(it, color = colorResource(R.color.primary_text_color)) }
    LazyRow {
        itemsIndexed(section.games) { rank, game ->
            LaunchedEffect(game.trackingInfo) { viewModel.onGameImpression(game.trackingInfo) }
            if (rank == section.games.lastIndex && section.hasNextPage && state.sectionLoadingState == LoadingState.IDLE) {
                LaunchedEffect(section.endCursor) {
                    viewModel.fetchMoreGamesForSection(
                        FetchMoreGamesBySectionParams(pageId, section.cursor, index, section.endCursor)
                    )
                }
            }
            TextButton(onClick = { viewModel.onGameClicked(game) }) { Text(game.title) }
        }
    }
    if (state.sectionLoadingState == LoadingState.LOADING) LinearProgressIndicator()
}
