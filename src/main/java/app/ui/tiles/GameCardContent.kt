/*
 * Lays out one game card inside a ConstraintLayout scope supplied by the caller. Content clears
 * the scope, creates four references and places a square bordered cover image, an empty three-line
 * block, the title and an optional genre line under the cover. It reads the scope's
 * helpersHashCode before building and calls measurerHolder only if the value has changed
 * afterwards. The companion fills the two test tags at class initialization, before any card reads
 * them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // helpersHashCode: the decompiled inline body of ConstraintLayout reads it; no public call gives it

package app.ui.tiles

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.netflix.games.discovery.models.GraphQLGame
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.imageloader.NetworkImage
import com.netflix.mediaclient.util.designRegressionTestTag
import com.netflix.nfgsdk.R
import theming.ColorTokens
import tokens.Typography2
import widgets.ColoredLabelText
import widgets.LabelText

/**
 * ConstraintLayout body of a game card: cover image, reserved text block, title and optional genre line.
 */
class GameCardContent(
    val rowScope: ConstraintLayoutScope,
    val snapshotReferences: Int,
    val measurerHolder: () -> Unit,
    val game: GraphQLGame,
    val extraFlags: Int,
) {
    @Composable
    fun Content() {
        val hashCode = rowScope.helpersHashCode
        rowScope.reset()
        with(rowScope) {
            val refs = createRefs()
            // The ref names do not follow their use: genre anchors the title and publisher anchors
            // the genre line, while name holds the empty spacer text.
            val cover = refs.component1()
            val name = refs.component2()
            val genre = refs.component3()
            val publisher = refs.component4()

            val shape = GameCardShapes.coverShape
            // Pinned to the parent's top, start and end, then made square from its width. Clip and
            // border take the same shape, so the border follows the clipped corners.
            val coverModifier = Modifier.constrainAs(cover) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }.aspectRatio(ratio = 1f, matchHeightConstraintsFirst = false)
                .clip(shape = shape)
                .border(
                    width = 1.dp,
                    color = colorResource(id = R.color.hawkins_surface_border_color_lighter_lighttheme),
                    shape = shape
                )
                .designRegressionTestTag(borderTag)
            NetworkImage(
                url = game.imageUrl,
                contentDescription = null,
                modifier = coverModifier,
                error = ErrorOverlayContent.content,
                contentScale = ContentScale.Crop
            )

            // Empty text that reserves three lines below the cover
            LabelText(
                text = "",
                modifier = Modifier.constrainAs(name) {
                    // The title is also linked to the cover's bottom and start, so it and the
                    // genre line draw over this block. Its fixed three lines reserve space whether
                    // the title wraps or the genre is missing.
                    top.linkTo(cover.bottom)
                    start.linkTo(cover.start)
                },
                style = Typography2.LabelLargeStyle,
                minLines = 3,
                maxLines = 3
            )

            val titleModifier = Modifier.constrainAs(genre) {
                top.linkTo(cover.bottom)
                start.linkTo(cover.start)
            }.designRegressionTestTag(placeholderTag)
            // A null gameSubGameName makes displaySubGameName null and the title plain gameTitle;
            // otherwise title and subtitle are formatted into the game_title_with_sub_game string
            // resource.
            val displaySubGameName = game.gameSubGameName?.getDisplaySubtitle()
            val title = if (displaySubGameName == null) {
                game.gameTitle
            } else {
                stringResource(id = R.string.game_title_with_sub_game, game.gameTitle, displaySubGameName)
            }
            LabelText(
                text = title,
                modifier = titleModifier,
                style = Typography2.LabelLargeStyle,
                fontSize = 15.sp,
                overflow = TextOverflow.Ellipsis,
                softWrap = true,
                maxLines = 2
            )

            val genreLabel = game.genre
            // The genre line is composed only when game.genre is non-null. It hangs from the
            // title's bottom edge, so it moves down when the title wraps to two lines.
            if (genreLabel != null) {
                val genreModifier = Modifier.constrainAs(publisher) {
                    top.linkTo(genre.bottom)
                    start.linkTo(genre.start)
                }.designRegressionTestTag(placeholderTag)
                ColoredLabelText(
                    text = genreLabel,
                    color = ColorTokens.tokenColor(Token.Color.Text.secondary),
                    modifier = genreModifier,
                    style = Typography2.LabelMediumStyle,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = true,
                    maxLines = 1
                )
            }
        }

        // The hash was captured before reset and the new constraints. A recomposition that leaves
        // the helpers as they were therefore does not call measurerHolder.
        if (rowScope.helpersHashCode != hashCode) {
            measurerHolder()
        }
    }

    companion object {
        lateinit var placeholderTag: String
        lateinit var borderTag: String

        @JvmField
        var stateSalt = 0

        /**
         * Runs at class initialization and sets seed and stateSalt before loadStrings assigns both
         * lateinit tags, so they are set before Content can read them.
         */
        init {
            StringDecoder.seed = 2107
            stateSalt = 3424
            loadStrings(false)
        }

        @JvmStatic
        fun loadStrings(reload: Boolean) {
            if (reload) {
                loadStrings(false)
            }
            placeholderTag = StringDecoder.decode("")
            borderTag = StringDecoder.decode("")
        }
    }
}
