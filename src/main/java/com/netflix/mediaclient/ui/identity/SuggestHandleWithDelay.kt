/*
 * Re-enables the suggest button once a suggestion has arrived, waiting the server's
 * nextAvailableAfterMillis first when useDelay is set, then shows the tooltip if still due.
 */
package com.netflix.mediaclient.ui.identity

import app.graphql2.NextAvailableHandle
import kotlinx.coroutines.delay

internal suspend fun suggestHandleWithDelay(useDelay: Boolean, suggestion: NextAvailableHandle, viewModel: IdentityViewModel) {
    if (useDelay) {
        delay(suggestion.nextAvailableAfterMillis.toLong())
    }
    viewModel.suggestHandleState.value = IdentityViewModel.SuggestHandleState.ENABLED
    viewModel.showSuggestHandleTooltipIfNeeded()
}
