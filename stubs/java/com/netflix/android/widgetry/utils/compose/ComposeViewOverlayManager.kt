// A plain stand-in for widgetry's ComposeViewOverlayManager (the maker's UI toolkit, not served): lays one Compose
// view over the activity's content, centred on an anchor view, above or below it, until it is dismissed.
package com.netflix.android.widgetry.utils.compose

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView

class ComposeViewOverlayManager(private val activity: Activity) {
    private var overlay: View? = null

    fun show(anchor: View, above: Boolean, content: @Composable () -> Unit) {
        dismiss()
        val root = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val view = ComposeView(activity).apply { setContent(content) }
        view.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
            val anchorAt = IntArray(2).also { anchor.getLocationInWindow(it) }
            val rootAt = IntArray(2).also { root.getLocationInWindow(it) }
            v.x = (anchorAt[0] - rootAt[0] + (anchor.width - v.width) / 2).toFloat()
            v.y = (anchorAt[1] - rootAt[1] + if (above) -v.height else anchor.height).toFloat()
        }
        root.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        overlay = view
    }

    fun dismiss() {
        overlay?.let { (it.parent as? ViewGroup)?.removeView(it) }
        overlay = null
    }
}
