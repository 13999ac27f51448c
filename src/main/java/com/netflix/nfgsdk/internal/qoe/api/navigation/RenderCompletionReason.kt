package com.netflix.nfgsdk.internal.qoe.api.navigation

/** How the rendering of a screen ended (in the order RenderCompletionReporter reads them: end, cancel, fail). */
enum class RenderCompletionReason {
    SUCCESS,
    NEW_TRANSITION_STARTED,
    ERROR,
}
