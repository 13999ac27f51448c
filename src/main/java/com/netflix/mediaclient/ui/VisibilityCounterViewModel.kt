package com.netflix.mediaclient.ui

import androidx.lifecycle.ViewModel

/** The activity-scoped view model whose scope runs [SdkBaseActivity]'s auth check; it ends with the activity. */
class VisibilityCounterViewModel : ViewModel()
