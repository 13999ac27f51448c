/*
 * Callback told when a screen's rendering ends, and why it ended.
 */
package com.netflix.nfgsdk.internal.qoe.api.navigation

fun interface RenderCompletionListener {
    fun onRenderEnded(reason: RenderCompletionReason)
}
