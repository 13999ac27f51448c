package com.netflix.mediaclient.ui.identity

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.netflix.mediaclient.ui.widget.tooltip.HawkinsTooltip
import com.netflix.mediaclient.ui.widget.tooltip.HawkinsTooltipNotchPlacement
import com.netflix.mediaclient.ui.widget.tooltip.TooltipDismissListener
import com.netflix.nfgsdk.R

// Tooltip content for the suggested handle
internal val tooltipContent: @Composable BoxScope.(TooltipDismissListener) -> Unit = { _ ->
    HawkinsTooltip(
        stringResource(R.string.suggest_handle_tooltip),
        HawkinsTooltipNotchPlacement.BottomCenter,
        shouldDynamicallyAdjustArrow = false,
    )
}
