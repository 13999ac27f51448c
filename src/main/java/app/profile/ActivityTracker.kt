/*
 * Tracks the current activity and, after a load on the IO dispatcher, shows achievements in a
 * dialog over it. Construction binds the tracker's current activity, if still alive, with a 500 ms
 * delay, then registers lifecycle callbacks on the application. Each bind clears the weak activity
 * reference, cancels any pending load, dismisses the dialog on the main thread, stores the new
 * activity and starts a ProfileLoader.
 */
package app.profile

import android.app.Activity
import android.app.Application
import android.content.Context
import achievements.DismissDialogAction
import achievements.LoadAchievementsAction
import app.achievements4.PlatformAgentProvider
import app.dialog.DialogHolder
import app.status.ActivityLifecycleTracker
import java.lang.ref.WeakReference
import kotlin.Lazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ActivityTracker(
    context: Context,
    tracker: ActivityLifecycleTracker,
    cacheKey: String?
) {
    private val cache = ProfileCache(cacheKey)
    val profileState = PlatformAgentProvider.getPlatformAgent()
    internal val refreshAction = LoadAchievementsAction(this)
    var activityRef: WeakReference<Activity>? = null
    var loadJob: Job? = null
    /**
     * Created on first access from RefreshJob, sharing this tracker's profile cache.
     */
    val lazyStore: Lazy<DialogHolder> = lazy { DialogController(cache) }

    init {
        val callbacks = StringDecoder(this)

        val initialActivity = tracker.getCurrentActivity()
        // A finishing or destroyed activity is skipped, leaving activityRef null until a later
        // bind.
        if (initialActivity != null && !initialActivity.isFinishing && !initialActivity.isDestroyed) {
            bindActivity(initialActivity, 500L)
        }

        val app = context.applicationContext as Application
        app.registerActivityLifecycleCallbacks(callbacks)
    }

    fun bindActivity(activity: Activity, debounceDelayMs: Long?) {
        activityRef = null
        // Only one load job is held, so a pending load for the previous activity is cancelled
        // before the new one starts.
        loadJob?.cancel()
        loadJob = null

        // The dismissal runs in its own scope and is not awaited, so it may finish after the new
        // load has begun.
        kotlinx.coroutines.CoroutineScope(Dispatchers.Main).launch { DismissDialogAction(this@ActivityTracker).execute() }

        activityRef = WeakReference(activity)

        loadJob = kotlinx.coroutines.CoroutineScope(Dispatchers.IO).launch {
            ProfileLoader(debounceDelayMs, this@ActivityTracker).run()
        }
    }
}
