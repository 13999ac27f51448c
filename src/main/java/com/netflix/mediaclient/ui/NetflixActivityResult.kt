package com.netflix.mediaclient.ui

/** What an SDK activity hands back, through [NetflixActivityResultHolder], to the flow that started it. */
sealed class NetflixActivityResult {
    /** The activity ended its part of the UI flow. */
    object EndUiFlow : NetflixActivityResult()

    /** The activity ended without giving a result. */
    object EndWithMissingResult : NetflixActivityResult()
}
