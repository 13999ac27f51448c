package com.netflix.mediaclient.ui.identity

import handles.BannerAdapter
import kotlinx.coroutines.delay

internal suspend fun suggestHandleWithDelay(useDelay: Boolean, suggestion: BannerAdapter, viewModel: IdentityViewModel) {
    if (useDelay) {
        delay(suggestion.delayMillis())
    }
    viewModel.suggestHandleState.value = IdentityViewModel.SuggestHandleState.ENABLED
    viewModel.showSuggestHandleTooltipIfNeeded()
}
