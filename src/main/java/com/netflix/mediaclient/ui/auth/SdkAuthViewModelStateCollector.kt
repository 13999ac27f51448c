package com.netflix.mediaclient.ui.auth

import kotlinx.coroutines.flow.FlowCollector

private val stateKey = SdkAuthViewModelFactory.decryptString("")

/**
 * Posts a successful finish event when a true value arrives while the welcome, login or privacy step is current.
 */
internal class SdkAuthViewModelStateCollector(
    private val model: SdkAuthViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val currentState = model.savedStateHandle.get<SdkAuthViewModel.AuthFlow>(stateKey)
        if (
            !model.finishSuppressed.get() &&
            value &&
            (currentState == SdkAuthViewModel.AuthFlow.WELCOME ||
                    currentState == SdkAuthViewModel.AuthFlow.LOGIN ||
                    currentState == SdkAuthViewModel.AuthFlow.PRIVACY)
        ) {
            model.events.postValue(SdkAuthViewModel.Event.FinishWithSuccess)
        }
    }
}
