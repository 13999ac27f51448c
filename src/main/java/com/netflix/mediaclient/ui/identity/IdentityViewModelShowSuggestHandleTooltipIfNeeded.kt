/*
 * Waits the view model's tooltip delay, shows the tooltip, then tells the repository it has been
 * shown.
 */
package com.netflix.mediaclient.ui.identity

import kotlinx.coroutines.delay

internal suspend fun showSuggestHandleTooltipAfterDelay(viewModel: IdentityViewModel) {
    delay(viewModel.suggestHandleTooltipDelay.inWholeMilliseconds)
    viewModel.showSuggestHandleTooltip.value = true
    viewModel.repository.suggestHandleTooltipShown()
}
