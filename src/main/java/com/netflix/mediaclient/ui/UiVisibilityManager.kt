package com.netflix.mediaclient.ui

import java.util.concurrent.CopyOnWriteArraySet

/** Tells its listeners when the SDK's own UI comes into view over the game and when it leaves. */
object UiVisibilityManager {
    fun interface UiVisibilityListener {
        fun onNetflixUiVisibilityChange(visible: Boolean)
    }

    private val listeners = CopyOnWriteArraySet<UiVisibilityListener>()
    private var visible = false

    fun registerUiVisibilityChangeListener(listener: UiVisibilityListener) {
        listeners.add(listener)
    }

    internal fun setNetflixUiVisible(visible: Boolean) {
        if (this.visible == visible) return
        this.visible = visible
        listeners.forEach { it.onNetflixUiVisibilityChange(visible) }
    }
}
