/*
 * Ends the render navigation-level session with the given reason when the context is a
 * NetflixActivity, and ignores any other context.
 */
package app.navigation

import android.content.Context
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason

fun endRenderSession(context: Context, reason: RenderCompletionReason) {
    val activity = context as? NetflixActivity
    activity?.endRenderNavigationLevelSession(reason)
}
