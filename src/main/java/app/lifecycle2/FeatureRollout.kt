/*
 * Decides at construction which lifecycle listeners to install by comparing one random bucket
 * against percentages from RolloutConfig. Visibility changes arrive either from a LogHolder
 * tracker registered on the registry or, when the tracker is out of rollout, from a
 * UiVisibilityForwarder registered with UiVisibilityManager. Both paths end in
 * lifecycle.notifyVisible or notifyHidden. The platform components that are in rollout are bundled
 * into a single PlatformComponents listener.
 */
package app.lifecycle2

import android.content.Context
import app.lifecycle.RolloutCallbacks
import app.lifecycle.RolloutConfig
import app.navigation.log.LogHolder
import app.navigation.log.NavigationTracker
import cache.CacheListener
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.ui.UiVisibilityManager
import kotlin.random.Random
import session.PlatformComponents

class FeatureRollout(
    context: Context,
    platform: NetflixPlatform,
    config: RolloutConfig
) : RolloutCallbacks {

    /**
     * Drawn once per instance in 1..100, so every check uses the same value. For example, bucket
     * 30 passes percentages of 30 and above but fails 29; a percentage of 0 never passes, and 100
     * always does.
     */
    val bucket = Random.nextInt(100) + 1
    /**
     * Declared before the init block, so it is already set when init adds listeners to it.
     */
    val lifecycle = LifecycleCallbackRegistry(context)
    var tracker: LogHolder? = null
    var monitor: CacheListener? = null

    init {
        if (isInRollout(config.trackerRollout())) {
            // The two lambdas route the tracker's visible and hidden signals back into this
            // registry's notifyVisible and notifyHidden.
            tracker =
                LogHolder(NavigationTracker(), { notifyVisible(this) }, { notifyHidden(this) })
                    .also(lifecycle::addListener)
        } else {
            UiVisibilityManager.registerUiVisibilityChangeListener(
                UiVisibilityForwarder(this)
            )
        }
        if (isInRollout(config.monitorRollout())) {
            monitor = CacheListener()
        }
        // A PlatformComponents listener is created only when at least one component check passes.
        val extraListeners = mutableListOf<Any>()
        if (isInRollout(config.primaryComponentRollout())) {
            extraListeners += PlatformComponents.components.primaryComponent()
        }
        if (isInRollout(config.secondaryComponentRollout())) {
            extraListeners += PlatformComponents.components.secondaryComponent()
        }
        if (isInRollout(config.tertiaryComponentRollout())) {
            extraListeners += PlatformComponents.components.tertiaryComponent()
        }
        if (isInRollout(config.additionalComponentsRollout())) {
            extraListeners.addAll(PlatformComponents.components.additionalComponents())
        }
        if (extraListeners.isNotEmpty()) {
            val components = PlatformComponents(context, platform, extraListeners)
            lifecycle.addListener(components)
        }
    }

    /**
     * Logs the bucket, the percentage and the result at debug level on every call.
     */
    fun isInRollout(percentage: Int): Boolean {
        val inRollout = bucket <= percentage
        Log.d(
            logger.logTag,
            ActivityLifecycleDispatcher.decodeString("") + bucket + ActivityLifecycleDispatcher.decodeString("") + percentage +
                ActivityLifecycleDispatcher.decodeString("") + inRollout + ')'
        )
        return inRollout
    }
    companion object {
        val logger = ServiceLogTag()
        fun notifyVisible(rollout: FeatureRollout) {
            rollout.lifecycle.notifyVisible()
        }
        fun notifyHidden(rollout: FeatureRollout) {
            rollout.lifecycle.notifyHidden()
        }
    }
}
