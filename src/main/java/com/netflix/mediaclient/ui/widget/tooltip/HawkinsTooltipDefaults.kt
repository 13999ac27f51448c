/*
 * Default values for tooltip styles: the bubble's corner radius and padding, the notch's width and
 * height, the tip margin, and the Top position.
 */
package com.netflix.mediaclient.ui.widget.tooltip

import androidx.compose.ui.unit.dp

// The tooltip style's defaults.
internal val DefaultCornerRadius = 8.dp
internal val DefaultTipWidth = 16.dp
internal val DefaultTipHeight = 8.dp
internal val DefaultContentHorizontalPadding = 12.dp
internal val DefaultContentVerticalPadding = 8.dp
internal val DefaultPosition: HawkinsTooltip.Position = HawkinsTooltip.Position.Top
internal val DefaultTipMargin = 4.dp
