/*
 * A URLSpan that keeps the base link styling and click handling but draws no underline. The
 * companion fills paramName through initStrings.
 */
package app.ui.view

import android.text.TextPaint
import android.text.style.URLSpan

class NoUnderlineUrlSpan(
        url: String?
) : URLSpan(url) {

    companion object {
        lateinit var paramName: String

        // Decodes the string constants of this class.
        @JvmStatic
        fun initStrings(initFlag: Boolean = false) {
            if (initFlag) {
                initStrings(false);
            }
            paramName = RoundOutlineProvider.decrypt("")
        }

        init {
            initStrings()
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // super runs first and applies the link color and underline, and the next line then
        // switches the underline off. Reversing the order would bring the underline back.
        super.updateDrawState(ds)
        ds.setUnderlineText(false);
    }

}
