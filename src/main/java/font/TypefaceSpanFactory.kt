/*
 * Builds a TypefaceSpan from a Typeface; @DoNotInline stops this call being inlined into callers.
 */
package font

import android.graphics.Typeface
import android.text.style.TypefaceSpan
import androidx.annotation.DoNotInline

object TypefaceSpanFactory {

    @DoNotInline
    fun createTypefaceSpan(typeface: Typeface): TypefaceSpan {
        return TypefaceSpan(typeface)
    }
}
