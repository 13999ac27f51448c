/*
 * Lays out a loading card in a caller-supplied ConstraintLayout scope: a square
 * placeholder-colored cover and two single-line placeholder bars stacked under it, using the game
 * card's cover shape. Like the game card body, Content records helpersHashCode, resets the scope,
 * builds the references and calls measurerHolder only when the hash changed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // helpersHashCode: the decompiled inline body of ConstraintLayout reads it; no public call gives it

package app.ui.tiles

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.netflix.nfgsdk.R
import tokens.Typography2
import widgets.LabelText

/**
 * ConstraintLayout body of a loading card: placeholder cover and two placeholder text lines.
 */
class PlaceholderRowContent(
    val rowScope: ConstraintLayoutScope,
    val snapshotReferences: Int,
    val measurerHolder: () -> Unit,
) {
    @Composable
    fun Content() {
        val hashCode = rowScope.helpersHashCode
        rowScope.reset()
        with(rowScope) {
            val refs = createRefs()
            val cover = refs.component1()
            val name = refs.component2()
            val genre = refs.component3()

            // Clipping before background paints the placeholder color only inside the cover shape.
            // aspectRatio makes the box as tall as the width it gets from its parent links.
            Box(
                Modifier.constrainAs(cover) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                    .clip(shape = GameCardShapes.coverShape).background(color = colorResource(
                    R.color.lolomo_row_dark_placeholder
                ))
                    .aspectRatio(ratio = 1f, matchHeightConstraintsFirst = false)
            )

            // Empty text with exactly one line gives a bar one Label Large line tall, clipped to
            // the text shape.
            LabelText(
                text = "",
                modifier = Modifier.constrainAs(name) {
                    top.linkTo(cover.bottom)
                    start.linkTo(cover.start)
                }
                    .clip(shape = GameCardShapes.textShape)
                    .background(color = colorResource(id = R.color.lolomo_row_dark_placeholder)),
                style = Typography2.LabelLargeStyle,
                minLines = 1,
                maxLines = 1
            )

            LabelText(
                text = "",
                modifier = Modifier.constrainAs(genre) {
                    // Linked to the first bar's bottom rather than the cover, so the two bars
                    // stack instead of overlapping the way the game card's title overlaps its
                    // spacer.
                    top.linkTo(name.bottom)
                    start.linkTo(name.start)
                }
                    .clip(shape = GameCardShapes.textShape)
                    .background(color = colorResource(id = R.color.lolomo_row_dark_placeholder)),
                style = Typography2.LabelLargeStyle,
                minLines = 1,
                maxLines = 1
            )
        }

        if (rowScope.helpersHashCode != hashCode) {
            measurerHolder()
        }
    }
}
