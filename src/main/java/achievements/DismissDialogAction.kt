/*
 * Dismisses any open dialog held in the tracker's lazy store, then drops its dialog and activity
 * references.
 */
package achievements

import app.profile.ActivityTracker
import app.profile.DialogController

/**
 * Closes a dialog if one is open.
 */
internal class DismissDialogAction(private val owner: ActivityTracker) {
    suspend fun execute() {
        // The stored value must be a DialogController, or the cast throws ClassCastException.
        owner.lazyStore.value.let { state ->
            (state as DialogController).let { holder ->
                holder.dialog?.dismiss()
                holder.dialog = null
                holder.activityRef = null
            }
        }
    }
}
