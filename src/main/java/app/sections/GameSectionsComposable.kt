/*
 * Builds a Compose column of game sections from a list of section states and skips any section
 * whose data is not visible. Each visible section gets a header, which is either a banner or a
 * title marked as an accessibility heading. Below the header comes a row of games that reports its
 * size to accessibility services. Item clicks, long clicks and requests for more items go to the
 * callbacks passed to the constructor, and each load request carries the source id, section id,
 * position and cursor. Test tags join companion prefixes with the section position, and those
 * prefixes are assigned when the companion is first initialized.
 */
package app.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics

import com.netflix.games.discovery.models.GameSection
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.mediaclient.ui.menu.FetchMoreGamesBySectionParams
import com.netflix.mediaclient.ui.menu.GameSectionState
import com.netflix.mediaclient.util.designRegressionTestTag
import com.netflix.nfgsdk.R

import app.ui.tiles.FragmentItemAdapter
import app.ui.tiles.StringDecoder
import elementui.TextElement
import tokens.Typography2

/**
 * Renders a list of sections within a game discovery page.
 */
public class GameSectionsComposable(
    private val sectionStates: List<GameSectionState>,
    private val expanded: Boolean,
    private val onItemClick: (GameSection) -> Unit,
    private val onItemLongClick: (GameSection) -> Unit,
    private val onLoadMore: (params: FetchMoreGamesBySectionParams) -> Unit,
    private val sourceId: String,
) {

    @Composable
    fun renderSections(theme: Theme) {
        val modifier = Modifier.padding(
            top = dimensionResource(R.dimen.content_padding),
        )
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
        ) {
            // Filtering happens before indexing, so index counts visible sections only: with
            // states [hidden, A, B], A gets index 0 and B gets index 1, and that same index goes
            // into the test tags and the load-more params.
            sectionStates.filter { gameSectionState ->
                gameSectionState.data.visible
            }.forEachIndexed { index, gameSectionState ->
                val section = gameSectionState.data
                val cast = section.banner
                // A banner takes precedence over the title, and when both are null the section
                // shows only its row.
                if (cast != null) {
                    FragmentItemAdapter.SectionBanner(Modifier.padding(top = dimensionResource(R.dimen.content_padding), start = dimensionResource(R.dimen.medium_padding), end = dimensionResource(R.dimen.medium_padding)).designRegressionTestTag(imageTagPrefix + index), cast.image(), cast.title(), cast.description())
                } else {
                    val lead = section.title
                    if (lead != null) {
                        TextElement.Text(
                            text = lead,
                            color = MaterialTheme.colorScheme.onPrimary,
                            modifier = Modifier.padding(top = dimensionResource(R.dimen.content_padding), start = dimensionResource(R.dimen.medium_padding), end = dimensionResource(R.dimen.medium_padding)).semantics(mergeDescendants = false) {
                                // Marking the title as a heading lets screen readers jump from
                                // section to section, and mergeDescendants = false keeps its
                                // semantics from absorbing its children.
                                heading()
                            }.designRegressionTestTag(headingTagPrefix + index),
                            style = Typography2.Heading.section,
                        )
                    }
                }

                // The onLoadState lambda reads id and nextCursor from the section captured in this
                // composition, so the cursor it sends is the one the state held when the row was
                // rendered.
                FragmentItemAdapter.GameSectionRow(modifier = Modifier.padding(vertical = dimensionResource(R.dimen.content_padding)).semantics(mergeDescendants = false) {
                    // Describes the row as a one-row grid, so a section with itemCount 8 is
                    // announced as 1 row by 8 columns.
                    collectionInfo = CollectionInfo(rowCount = 1, columnCount = section.itemCount)
                }.designRegressionTestTag(sectionTagPrefix + index), state = gameSectionState, expanded = expanded, onItemClick = onItemClick, onItemLongClick = onItemLongClick, onLoadState = {
                    val id = section.id
                    val nextCursor = section.nextCursor
                    onLoadMore.invoke(FetchMoreGamesBySectionParams(sourceId, id, index, nextCursor))
                })
            }
        }
    }

    /**
     * Each tag prefix is joined with the section's visible index, so the third visible section's
     * row tag is sectionTagPrefix followed by "2".
     */
    companion object {
        // Test tag prefixes and parameter names, filled in by initStrings.
        @JvmField
        var headingTagPrefix = ""
        @JvmField
        var themeName = ""
        @JvmField
        var receiverName = ""
        @JvmField
        var idName = ""
        @JvmField
        var sectionName = ""
        @JvmField
        var imageTagPrefix = ""
        @JvmField
        var callbackName = ""
        @JvmField
        var sectionTagPrefix = ""

        @JvmStatic
        fun initStrings(initComplete: Boolean) {
            if (initComplete) {
                initStrings(false)
            }
            // Every field is overwritten with the decoder's result, so any value assigned before
            // this call does not survive it.
            headingTagPrefix = StringDecoder.decode("")
            themeName = StringDecoder.decode("")
            receiverName = StringDecoder.decode("")
            idName = StringDecoder.decode("")
            sectionName = StringDecoder.decode("")
            imageTagPrefix = StringDecoder.decode("")
            callbackName = StringDecoder.decode("")
            sectionTagPrefix = StringDecoder.decode("")
        }

        init {
            // Runs when the companion is first initialized, which happens before renderSections
            // can read a prefix, so the prefixes are assigned before any tag is built.
            initStrings(false)
        }
    }
}
