package com.netflix.mediaclient.ui.widget.tooltip

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Path
import com.netflix.hawkins.consumer.tokens.Token
import theming.ColorTokens

/** Where the tooltip's notch sits. */
enum class HawkinsTooltipNotchPlacement {
    BottomCenter
}

/** Handed to a tooltip's content: closes the tooltip. */
fun interface TooltipDismissListener {
    fun dismiss()
}

/** A tooltip bubble: the text on the tooltip colour, with its notch below the middle (it does not follow the anchor). */
@Composable
fun HawkinsTooltip(
    text: String,
    notchPlacement: HawkinsTooltipNotchPlacement,
    shouldDynamicallyAdjustArrow: Boolean = true
) {
    val style = HawkinsTooltip.rememberHawkinsTooltipStyle()
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = text,
            // the bubble takes the surface's contrast: its text is in the surface colour
            color = ColorTokens.resolveColor(style.theme, Token.Color.r1_2.e),
            modifier = Modifier
                .background(style.color, RoundedCornerShape(style.cornerRadius))
                .padding(horizontal = style.contentHorizontalPadding, vertical = style.contentVerticalPadding)
        )
        if (notchPlacement == HawkinsTooltipNotchPlacement.BottomCenter) {
            Canvas(Modifier.size(style.tipWidth, style.tipHeight)) {
                val notch = Path().apply {
                    lineTo(size.width, 0f)
                    lineTo(size.width / 2, size.height)
                    close()
                }
                drawPath(notch, style.color)
            }
        }
    }
}
