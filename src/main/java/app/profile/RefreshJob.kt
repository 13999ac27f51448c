/*
 * Shows the list in the dialog over the tracked activity, then rebinds that activity with no
 * delay, starting another load.
 */
package app.profile

import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement

class RefreshJob(
    private val owner: ActivityTracker,
    private val list: List<Achievement>
) {
    suspend fun run() {
        // With no activity bound, nothing is shown.
        val weakRef = owner.activityRef ?: return
        val store = owner.lazyStore.value
        (store as DialogController).show(weakRef, list) {
            owner.refreshAction.execute()
        }
        // Rebind to the activity once the dialog is done, without delay.
        val activity = weakRef.get()
        if (activity != null) {
            owner.bindActivity(activity, null)
        }
    }
}
