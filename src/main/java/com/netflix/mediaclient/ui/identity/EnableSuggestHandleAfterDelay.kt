/*
 * Waits 3000 ms, then sets the view model's suggest-handle state to ENABLED; cancelling during the
 * wait leaves the state unchanged.
 */
package com.netflix.mediaclient.ui.identity

import kotlinx.coroutines.delay

internal suspend fun enableSuggestHandleAfterDelay(viewModel: IdentityViewModel) {
    delay(3000L)
    viewModel.suggestHandleState.value = IdentityViewModel.SuggestHandleState.ENABLED
}
