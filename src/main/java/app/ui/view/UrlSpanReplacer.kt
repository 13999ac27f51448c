/*
 * Replaces every URLSpan in a Spannable with a NoUnderlineUrlSpan that has the same URL and range,
 * then shows the result in the receiving NetflixTextView. Its string fields are set by initStrings
 * when the object initializes.
 */
package app.ui.view

import android.text.Spannable
import android.text.style.URLSpan
import com.netflix.mediaclient.ui.widget.NetflixTextView

object UrlSpanReplacer {
    @JvmStatic
    fun NetflixTextView.replaceUrlSpans(spannable: Spannable) {
        val textView = this;
        // getSpans also returns subclasses, so any NoUnderlineUrlSpan already present is replaced
        // by a new copy as well.
        val spans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
        spans.forEach {
            val start = spannable.getSpanStart(it)
            val end = spannable.getSpanEnd(it)
            spannable.removeSpan(it)
            val span = NoUnderlineUrlSpan(it.url)
            // The original span's flags are not carried over; the replacement is always set with
            // flags 0.
            spannable.setSpan(span, start, end, 0)
        }
        textView.setText(spannable)
    }

    init {
        initStrings()
    }

    lateinit var spannableParamName: String
    lateinit var viewParamName: String

    // Decodes the string constants of this class.
    @JvmStatic
    fun initStrings(initFlag: Boolean = false) {
        if (initFlag) {
            initStrings(false);
        }
        spannableParamName = RoundOutlineProvider.decrypt("")
        viewParamName = RoundOutlineProvider.decrypt("")
    }

}
