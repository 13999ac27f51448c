package app.uisession

import app.session2.UiSessionTracker
import app.status.ActivityLifecycleListener
import app.status.BreadcrumbSink

/** Ends the tracker's UI session when the app goes to the background with the SDK's UI open. */
class UiSessionBreadcrumbSink(private val tracker: UiSessionTracker) : BreadcrumbSink {
    override fun onStart(lifecycleListener: ActivityLifecycleListener) {}

    override fun onStop(lifecycleListener: ActivityLifecycleListener) {
        if (tracker.sessionId != null) tracker.onUiHidden()
    }
}
