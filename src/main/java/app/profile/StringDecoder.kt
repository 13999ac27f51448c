package app.profile

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Moves the achievements popup to each activity the game resumes; its companion is the package's decoder. */
class StringDecoder(private val owner: ActivityTracker) : Application.ActivityLifecycleCallbacks {
    override fun onActivityResumed(activity: Activity) {
        if (owner.activityRef?.get() !== activity) owner.bindActivity(activity, 500L)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        /** No decoder exists for this package: the hidden string is returned as it is. */
        fun decode(value: String): String = value
    }
}
