/*
 * Suspends a coroutine until the game source reports a resumed activity that a caller-given
 * predicate accepts. waitForActivity registers an ActivityCallback with the source's lifecycle
 * tracker, and that callback resumes the waiting coroutine with the matching activity. The object
 * and the callback's companion each decode their log strings once, when they are first
 * initialized.
 */
package app.activity

import android.app.Activity
import app.games.GameSource
import app.status.ActivityLifecycleTracker
import app.status.ActivityReadyListener
import com.netflix.mediaclient.Log
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref

object ActivityWaitLambda {

    suspend fun waitForActivity(
        callbackRef: Ref.ObjectRef<ActivityCallback?>,
        source: GameSource,
        predicate: (Activity) -> Boolean
    ): Activity {
        return suspendCoroutine { continuation ->
            var callback = ActivityCallback(predicate, continuation)
            // The callback is published through callbackRef before it is registered, which gives
            // the caller a handle on the listener that was added.
            callbackRef.element = callback
            // Throws ClassCastException if the source's tracker is any other implementation.
            val tracker = source.activityTracker as ActivityLifecycleTracker
            tracker.resumedListeners.add(callback)
            Log.a(logTag, logMessage)
        }
    }

    private var stateErrorMessage = ""
    private var logTag = ""
    private var logMessage = ""

    init {
        SuspendContinuation.counter = 7666;
        initMessages(false);
    }

    /**
     * When retry is true, the assignments simply run twice; the shown callers pass false.
     */
    private fun initMessages(retry: Boolean) {
        if (retry) {
            initMessages(false)
        }
        stateErrorMessage = SuspendContinuation.decode("")
        logTag = SuspendContinuation.decode("")
        logMessage = SuspendContinuation.decode("")
    }

    class ActivityCallback(
        private val predicate: (Activity) -> Boolean,
        private val continuation: Continuation<Activity>
    ) : ActivityReadyListener {

        override fun onActivityReady(activity: Activity) {
            // Inside ActivityCallback, logTag resolves to the companion's own field, not to the
            // outer object's field.
            Log.a(logTag, prefixMessage + activity.componentName)
            if (predicate(activity)) {
                Log.a(logTag, matchMessage + activity.componentName);
                // A continuation may be resumed only once; activities that fail the predicate are
                // only logged, and the coroutine stays suspended.
                continuation.resume(activity)
            }
        }

        companion object {
            private var prefixMessage = ""
            private var logTag = ""
            private var matchMessage = ""
            private var nullMessage = ""

            init {
                SuspendContinuation.counter = 7666;
                initMessages(false);
            }

            private fun initMessages(retry: Boolean) {
                if (retry) {
                    initMessages(false)
                }
                prefixMessage = SuspendContinuation.decode("")
                logTag = SuspendContinuation.decode("")
                matchMessage = SuspendContinuation.decode("")
                nullMessage = SuspendContinuation.decode("")
            }
        }
    }
}
