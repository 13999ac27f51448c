/*
 * A text view that adds a resource-defined number of sp to every sp text size, widens line spacing
 * once the text has more than one line, and puts a right-to-left mark before text when the default
 * locale is right-to-left.
 */
package com.netflix.mediaclient.ui.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import logging.KeyedBase
import com.netflix.nfgsdk.R
import locale.LocaleConfigurationUtils as LocaleConfigUtils
import java.util.Locale

// Key handed to the companion's base class; set while the companion is being created.
private lateinit var textViewCompanionKey: String

private fun loadTextViewCompanionKey(): String {
   RoundedColorDrawable.decodeSeed = 1269;
   refreshTextViewCompanionKey(false);
   return textViewCompanionKey;
}

private fun refreshTextViewCompanionKey(repeat: Boolean) {
   if (repeat) {
      refreshTextViewCompanionKey(false);
   }
   textViewCompanionKey = RoundedColorDrawable.decodeString("");
}

public open class NetflixTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.netflixTextViewStyle) : AppCompatTextView(context, attrs, defStyleAttr) {
   /**
    * Read from an integer resource and added, as sp, to every size given in sp.
    */
   private final val extraTextSize: Int

   init {
      this.extraTextSize = this.getResources().getInteger(R.integer.netflix_text_view_extra_text_sp);
   }

   public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
      // Line count comes from the previous layout. Example: extra line height 4 px, multiplier 1.0
      // and extra 0 (less than 8) gives spacing (4, 1.1); once the multiplier is 1.1 the check
      // fails, so spacing is not raised again.
      if (this.getLineCount() > 1) {
         val extraLineHeight: Int = this.getResources()
            .getDimensionPixelOffset(R.dimen.netflix_text_view_extra_line_height);
         if (extraLineHeight != 0
            && this.getLineSpacingMultiplier() < 1.1F
            && this.getLineSpacingExtra() < (extraLineHeight shl 1)
         ) {
            this.setLineSpacing(extraLineHeight.toFloat(), 1.1F);
         }
      }

      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
   }

   public override fun setText(text: CharSequence?, type: TextView.BufferType?) {
      val displayText: CharSequence?;
      // Right-to-left locales get a leading right-to-left mark.
      if (text != null && LocaleConfigUtils.isRtl(Locale.getDefault()) && LocaleConfigUtils.isRtl(Locale.getDefault())) {
         displayText = SpannableStringBuilder().append('\u200f').append(text);
      } else {
         displayText = text;
      }

      super.setText(displayText, type);
   }

   public override fun setTextSize(unit: Int, size: Float) {
      var size: Float = size;
      // Unit 2 is sp; with an extra of 2, a 14 sp request becomes 16 sp. Other units are used as
      // given.
      if (unit == 2) {
         size += this.extraTextSize.toFloat();
      }

      super.setTextSize(unit, size);
   }

   companion object : KeyedBase(loadTextViewCompanionKey()) {
      public val DEBUG_COLOR_TEXT_IF_MODIFIED: Boolean = false
      /**
       * Has the same value as the 1.1 multiplier written out in onMeasure.
       */
      public const val MIN_LINE_HEIGHT: Float = 1.1F
   }
}
