/*
 * Holds ActivityCallbacks listeners in registration order. When given an Application context, it
 * registers an ActivityLifecycleDispatcher that reads this same list. With any other Context no
 * activity callbacks are delivered, though notifyVisible and notifyHidden still work. Those two
 * call onStart or onStop on each listener, logging any Throwable and continuing with the rest.
 */
package app.lifecycle2

import android.app.Application
import android.content.Context
import app.lifecycle.ActivityCallbacks
import com.netflix.mediaclient.Log

/**
 * Maintains the Netflix listeners that want activity lifecycle notifications and
 * forwards Android callbacks into them.
 */
class LifecycleCallbackRegistry(context: Context) {

    /**
     * Duplicates are not filtered, so a listener added twice is called twice per event.
     */
    val listeners = ArrayList<ActivityCallbacks>()

    /**
     * listeners is initialized above this block, so the dispatcher never sees an unset list.
     */
    init {
        (context as? Application)?.registerActivityLifecycleCallbacks(
            ActivityLifecycleDispatcher(this)
        )
    }

    fun addListener(callback: ActivityCallbacks) {
        listeners += callback
    }

    fun notifyVisible() {
        for (callback in listeners) {
            try {
                callback.onStart()
            } catch (error: Throwable) {
                Log.c(
                    logger.logTag,
                    ActivityLifecycleDispatcher.decodeString("") + error.message + ActivityLifecycleDispatcher.decodeString("") + error
                )
            }
        }
    }

    fun notifyHidden() {
        for (callback in listeners) {
            try {
                callback.onStop()
            } catch (error: Throwable) {
                Log.c(
                    logger.logTag,
                    ActivityLifecycleDispatcher.decodeString("") + error.message + ActivityLifecycleDispatcher.decodeString("") + error
                )
            }
        }
    }

    companion object {
        val logger = ApplicationLogTag()

    }
}
