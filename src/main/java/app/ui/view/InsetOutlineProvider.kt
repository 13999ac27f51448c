/*
 * Supplies a rounded-rectangle outline that fits the view's padded area and can extend past the
 * top or bottom edge by insetPx. insetPx is also used as the corner radius. The bounds Rect is
 * overwritten on every getOutline call.
 */
package app.ui.view

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider

class InsetOutlineProvider(
        val insetTop: Boolean,
        val insetPx: Int,
        val insetBottom: Boolean
) : ViewOutlineProvider() {

    val bounds = Rect()

    override fun getOutline(view: View, outline: Outline) {
        val bottom = view.measuredHeight - view.paddingBottom
        // For example, paddingTop 16 with insetPx 8 and insetTop set gives a top of 8, so the
        // outline reaches 8 px into the top padding.
        bounds.top = if (insetTop) view.paddingTop - insetPx else view.paddingTop
        bounds.left = view.paddingLeft
        bounds.right = view.measuredWidth - view.paddingRight
        // Mirrors the top: with insetBottom set, the bottom edge moves insetPx further down, past
        // the bottom padding.
        bounds.bottom = if (insetBottom) bottom + insetPx else bottom
        outline.setRoundRect(bounds, insetPx.toFloat())
    }
    companion object {
        // Decodes the string constants of this class.
        @JvmStatic
        fun initStrings(initFlag: Boolean = false) {
            if (initFlag) {
                initStrings(false);
            }
            outlineParamName = RoundOutlineProvider.decrypt("")
            viewParamName = RoundOutlineProvider.decrypt("")
        }

        lateinit var outlineParamName: String
        lateinit var viewParamName: String

        init {
            initStrings()
        }
    }
}
