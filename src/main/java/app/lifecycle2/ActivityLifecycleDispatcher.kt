/*
 * Forwards each Android activity lifecycle callback to the ActivityCallbacks listeners in a
 * LifecycleCallbackRegistry, but only when the activity is a NetflixActivity. Each override walks
 * registry.listeners in registration order and calls the matching listener method. Errors are
 * caught per listener, so later listeners still run. The companion object fills its log strings
 * through decodeString in its init block, which runs on first access to the companion, so they are
 * assigned before any catch block reads them.
 */
package app.lifecycle2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.NetflixActivity

/**
 * Bridges Android activity lifecycle callbacks into Netflix-specific listeners.
 * Every callback for a Netflix activity is forwarded to each registered listener;
 * a failing listener is logged and does not stop the others.
 */
class ActivityLifecycleDispatcher(
    val registry: LifecycleCallbackRegistry
) : Application.ActivityLifecycleCallbacks {

    /**
     * savedInstanceState is passed through unchanged, so listeners see null on a fresh creation
     * and the saved Bundle on re-creation.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity !is NetflixActivity) return
        // The loop iterates the registry's live ArrayList, so adding a listener from inside a
        // callback makes the iterator throw ConcurrentModificationException.
        for (callback in registry.listeners) {
            try {
                callback.onCreateWithState(activity, savedInstanceState)
            } catch (error: Throwable) {
                // String concatenation turns a null error.message into the text null, and the
                // throwable's toString follows logSeparator.
                Log.c(LifecycleCallbackRegistry.logger.logTag, logPrefix + error.message + logSeparator + error)
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {
        if (activity !is NetflixActivity) return
        for (callback in registry.listeners) {
            try {
                callback.onStarted(activity)
            } catch (error: Throwable) {
                Log.c(LifecycleCallbackRegistry.logger.logTag, logPrefix + error.message + logSeparator + error)
                // Only entered if counter no longer holds its initial value 2278.
                if ((counter xor 0x8e6) != 0) {
                    while (true) {
                        val i = counter + 26
                        if (i != 80) {
                            if (i != 187) {
                                continue
                            }
                            while (true) {
                                counter = counter xor 0x1276
                            }
                        }
                        while (true) {
                            counter = counter % 52 % 57 shr 6
                        }
                    }
                }
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity !is NetflixActivity) return
        for (callback in registry.listeners) {
            try {
                callback.onResume(activity)
            } catch (error: Throwable) {
                Log.c(LifecycleCallbackRegistry.logger.logTag, logPrefix + error.message + logSeparator + error)
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (activity !is NetflixActivity) return
        for (callback in registry.listeners) {
            try {
                callback.onPause(activity)
            } catch (error: Throwable) {
                Log.c(LifecycleCallbackRegistry.logger.logTag, logPrefix + error.message + logSeparator + error)
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (activity !is NetflixActivity) return
        for (callback in registry.listeners) {
            try {
                callback.onStopped(activity)
            } catch (error: Throwable) {
                Log.c(LifecycleCallbackRegistry.logger.logTag, logPrefix + error.message + logSeparator + error)
            }
        }
    }

    /**
     * outState is the Bundle Android keeps for this activity, so listeners write their state into
     * it here.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        if (activity !is NetflixActivity) return
        for (callback in registry.listeners) {
            try {
                callback.onSaveInstanceState(activity, outState)
            } catch (error: Throwable) {
                Log.c(LifecycleCallbackRegistry.logger.logTag, logPrefix + error.message + logSeparator + error)
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity !is NetflixActivity) return
        for (callback in registry.listeners) {
            try {
                callback.onDestroy(activity)
            } catch (error: Throwable) {
                Log.c(LifecycleCallbackRegistry.logger.logTag, logPrefix + error.message + logSeparator + error)
            }
        }
    }
    companion object {
        /**
         * All five are assigned only by initStrings; reading one before that throws
         * UninitializedPropertyAccessException.
         */
        lateinit var bundleName: String; lateinit var activityName: String; lateinit var logPrefix: String; lateinit var logSeparator: String; lateinit var logFallback: String
        /**
         * Stays null until the first decodeString call builds it. It is then shared by every
         * caller, including the log tag classes.
         */
        var xorKeyTable: CharArray? = null
        var counter = 2278
        init { initStrings() }

        // Decodes a string by XOR with a lazily generated key table.
        fun decodeString(v: String): String {
            // The key table has 32767 entries, so an input longer than that makes table[i] throw
            // ArrayIndexOutOfBoundsException.
            val kl = 32767
                var table = xorKeyTable
                // Built once with a recurrence seeded at 3. Every entry is reduced modulo 63, so
                // each key char lies in 0..62.
                if (table == null) { table = CharArray(kl); xorKeyTable = table; var p = 3; repeat(kl) { i -> p = (p + (p xor i) + 105) % 63; table[i] = p.toChar() } }

            val r = CharArray(v.length)
            val c = v.toCharArray()
            // r starts as zero chars, so each output char equals the input char XORed with the key
            // at the same index; empty input yields an empty string.
            repeat(v.length) { i -> r[i] = (r[i].code + (c[i].code xor table[i].code)).toChar() }
            return String(r)
        }
        fun initStrings(_init: Boolean = false) {
            // With _init true, this first runs itself with false, so the assignments happen twice;
            // with the default they happen once.
            if (_init) initStrings(false)
            bundleName = decodeString("")
            activityName = decodeString("")
            logPrefix = decodeString("")
            logSeparator = decodeString("")
            logFallback = decodeString("")
        }
    }
}
