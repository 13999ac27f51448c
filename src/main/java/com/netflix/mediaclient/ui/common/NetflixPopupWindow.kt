package com.netflix.mediaclient.ui.common

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * A window of the SDK shown over the game's activity, at the top of the screen. Subclasses give its
 * view in [updateContentView], which is asked each time the window is shown; without a view nothing shows.
 */
abstract class NetflixPopupWindow(context: Context) : PopupWindow(context) {
    /** Horizontal distance from the screen's edge given by [gravity]. */
    open var marginX: Int = 0

    var gravity: Int = Gravity.TOP or Gravity.END

    init {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(0))
    }

    abstract fun updateContentView(context: Context)

    open fun show(activity: Activity) {
        if (activity.isFinishing || activity.isDestroyed) return
        updateContentView(activity)
        if (contentView == null || isShowing) return
        showAtLocation(activity.window.decorView, gravity, marginX, 0)
    }

    open fun hide() {
        if (isShowing) dismiss()
    }
}
