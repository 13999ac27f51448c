/*
 * Shows tooltip content in an overlay over a view. The style decides whether the bubble sits above
 * the anchor, and the bubble and notch are laid out in a column. The notch goes below the bubble
 * for the Top positions and above it for any other position. A tap anywhere on the tooltip runs
 * the caller's action and then dismisses it.
 */
package com.netflix.mediaclient.ui.widget.tooltip

import android.view.View
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Path
import com.netflix.android.widgetry.utils.compose.ComposeViewOverlayManager

/** Shows [content] in a tooltip bubble over [anchor], on the side [style] names; a press runs [onPress] and closes it. */
fun ComposeViewOverlayManager.showTooltip(
    anchor: View,
    style: HawkinsTooltip.Style,
    onPress: () -> Unit,
    content: @Composable () -> Unit
) {
    // Only the three Top positions count as above, so every other position puts the notch on top.
    val above = style.position == HawkinsTooltip.Position.Top || style.position == HawkinsTooltip.Position.TopStart ||
        style.position == HawkinsTooltip.Position.TopEnd
    show(anchor, above) {
        // The click handler covers the whole column, notch included, and onPress runs before
        // dismiss.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.clickable { onPress(); dismiss() }
        ) {
            if (!above) Notch(style, pointsUp = true)
            Box(
                Modifier
                    .background(style.color, RoundedCornerShape(style.cornerRadius))
                    .padding(horizontal = style.contentHorizontalPadding, vertical = style.contentVerticalPadding)
            ) { content() }
            if (above) Notch(style, pointsUp = false)
        }
    }
}

@Composable
private fun Notch(style: HawkinsTooltip.Style, pointsUp: Boolean) {
    Canvas(Modifier.size(style.tipWidth, style.tipHeight)) {
        val tip = Path().apply {
            if (pointsUp) {
                // Upward notch: the apex is at the top middle and the base runs along the bottom
                // edge, so a 16×8 tip has its apex at (8, 0).
                moveTo(size.width / 2, 0f); lineTo(size.width, size.height); lineTo(0f, size.height)
            } else {
                // Downward notch: the path starts at the origin, runs along the top edge, then
                // goes down to the bottom middle.
                lineTo(size.width, 0f); lineTo(size.width / 2, size.height)
            }
            close()
        }
        drawPath(tip, style.color)
    }
}
