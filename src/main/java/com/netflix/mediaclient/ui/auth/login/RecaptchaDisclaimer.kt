/*
 * Shows a collapsed reCAPTCHA notice as a single text button built from two string resources.
 * Tapping the button reveals the full HTML disclosure with tappable links and hides the button.
 * The view inflates its binding into itself, lays it out vertically, and reports the expansion
 * through onExpandListener.
 */
package com.netflix.mediaclient.ui.auth.login

import android.content.Context
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import app.ui.view.UrlSpanReplacer

import com.netflix.mediaclient.ui.widget.NetflixTextButton
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.R

import databinding.RecaptchaDisclaimerBinding

class RecaptchaDisclaimer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyle, defStyleRes) {
    /**
     * Called after the disclosure becomes visible, on the tap that expands it; if null, nothing is
     * notified.
     */
    var onExpandListener: (() -> Unit)? = null

    @JvmField
    val expandButton: NetflixTextButton

    @JvmField
    val disclaimerText: NetflixTextView

    init {
        val binding = RecaptchaDisclaimerBinding.inflate(LayoutInflater.from(context), this)
        expandButton = binding.expand
        disclaimerText = binding.disclaimer
        orientation = VERTICAL
        // Layout editor previews skip HTML parsing, link handling and the collapsed setup, so both
        // children keep the visibility given in the layout file.
        if (!isInEditMode) {
            setupClickableLearnMore()
            // The disclosure HTML is parsed into spans and passed to UrlSpanReplacer; the
            // LinkMovementMethod set below is what makes its link spans respond to taps.
            with(UrlSpanReplacer) { disclaimerText.replaceUrlSpans(
                StringUtils.htmlToSpanned(context.getString(R.string.tou_recaptcha_disclosure_v2)) as Spannable
            ) }
            disclaimerText.setMovementMethod(LinkMovementMethod.getInstance())
        }
    }

    fun setupClickableLearnMore() {
        val startText = context.getString(R.string.tou_recaptcha_notbot_v2)
        val endText = context.getString(R.string.tou_recaptcha_learnmore)
        // The joined string is parsed as HTML, so markup in either resource shapes the button
        // text.
        val totalText = startText + " " + endText

        expandButton.text = StringUtils.htmlToSpanned(totalText)

        disclaimerText.setVisibility(View.GONE)
        expandButton.setVisibility(View.VISIBLE)
        expandButton.setOnClickListener(View.OnClickListener { v: View? ->
            disclaimerText.setVisibility(View.VISIBLE)
            expandButton.setVisibility(View.GONE)
            onExpandListener?.let { it() }
            // Clearing the listener makes expansion one-way, so onExpandListener fires once.
            // Calling setupClickableLearnMore again collapses the text and sets the listener up
            // anew.
            expandButton.setOnClickListener(null)
        })
    }
}
