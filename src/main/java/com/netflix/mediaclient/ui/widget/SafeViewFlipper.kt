/*
 * A view flipper that catches an IllegalArgumentException from detaching, logs a warning and stops
 * flipping instead of throwing.
 */
package com.netflix.mediaclient.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ViewFlipper
import com.netflix.mediaclient.Log

public class SafeViewFlipper : ViewFlipper {
   public constructor(context: Context?) : super(context)

   public constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

   public override fun onDetachedFromWindow() {
      try {
         super.onDetachedFromWindow();
      } catch (e: IllegalArgumentException) {
         Log.warn(
            RoundedColorDrawable.decodeString(""),
            RoundedColorDrawable.decodeString("")
         );
         // Stops the automatic flipping, which the failed detach may not have stopped.
         this.stopFlipping();
      }
   }

   companion object
}
