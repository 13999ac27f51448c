/*
 * Provides extension helpers that size the hosting dialog's window, with the height wrapping its
 * content. If the dialog or its window is still null, neither helper does anything.
 */
package com.netflix.mediaclient.ui.widget

import android.content.res.Resources
import android.graphics.Rect
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment

open class NetflixDialogFragment : AppCompatDialogFragment() {

    fun DialogFragment.setFullScreen() {
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    fun DialogFragment.setWidthPercent(percentage: Int) {
        // The value is converted to float before dividing so that integer division does not
        // truncate it, e.g. 80 becomes 0.8, which on a 1080-pixel-wide display gives a width of
        // 864.
        val percent = percentage.toFloat() / 100
        val dm = Resources.getSystem().displayMetrics
        val rect = dm.run { Rect(0, 0, widthPixels, heightPixels) }
        val percentWidth = rect.width() * percent
        dialog?.window?.setLayout(percentWidth.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)

    }
}
