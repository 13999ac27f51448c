package app.profile

class RefreshJob(
    private val owner: ActivityTracker,
    private val list: List<String>
) {
    suspend fun run() {
        val weakRef = owner.activityRef ?: return
        val store = owner.lazyStore.value
        (store as DialogController).show(weakRef, list) {
            owner.refreshAction()
        }
        // Rebind to the activity once the dialog is done, without delay.
        val activity = weakRef.get()
        if (activity != null) {
            owner.bindActivity(activity, null)
        }
    }
}
