/*
 * A button whose look comes from one NetflixButtonAttributes value: each assignment to attributes
 * rebuilds the background, the text color, the autosize presets, the icon tint and the rounded
 * outline clip. At construction the attributes are read from XML; later, applyFrom and
 * updateAttributes both go through the same setter. Every compound drawable set on the button is
 * tinted and sized from the current attributes, and mirrorCompoundDrawables folds absolute
 * left/right drawables into relative start/end. When iconCentered is set, onLayout moves the side
 * icons next to the measured label, and setText requests a layout so that this placement follows
 * text changes.
 */
package com.netflix.mediaclient.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Outline
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import logging.KeyedBase
import com.netflix.mediaclient.util.ViewUtils
import com.netflix.nfgsdk.R
import kotlin.math.roundToInt

// Key handed to the companion's base class; set while the companion is being created.
private lateinit var buttonCompanionKey: String

/**
 * Sets the shared decodeSeed on RoundedColorDrawable before decoding, then returns the value that
 * refreshButtonCompanionKey stored.
 */
private fun loadButtonCompanionKey(): String {
   RoundedColorDrawable.decodeSeed = 1269;
   refreshButtonCompanionKey(false);
   return buttonCompanionKey;
}

/**
 * With repeat true the key is decoded twice; the second assignment is the one kept.
 */
private fun refreshButtonCompanionKey(repeat: Boolean) {
   if (repeat) {
      refreshButtonCompanionKey(false);
   }
   buttonCompanionKey = RoundedColorDrawable.decodeString("");
}

public open class NetflixTextButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.netflixTextViewStyle) : AppCompatButton(context, attrs, defStyleAttr) {
   /**
    * Holds the text the view had once its super constructor finished, such as the XML text; later
    * setText calls don't change it, and setLabelVisibility(true) puts it back.
    */
   private final val label: CharSequence = this.getText()

   /**
    * The initializer writes the backing field without running the setter, so the defaults apply
    * nothing until init assigns the XML-derived attributes.
    */
   internal var attributes: NetflixButtonAttributes = NetflixButtonAttributes()
      set(value) {
         field = value;
         this.setBackground(NetflixButtonDrawable(value));
         this.setTextColor(value.textColor);
         // Type 1 is uniform autosizing; the presets become the minimum autosize size and the
         // current size in pixels (unit 0), so text can only switch between those two sizes.
         if (TextViewCompat.getAutoSizeTextType(this) == 1) {
            TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(
               this,
               intArrayOf(TextViewCompat.getAutoSizeMinTextSize(this), this.getTextSize().roundToInt()),
               0
            );
         }

         // Re-setting the drawables sends them through the setCompoundDrawablesRelative override,
         // so they are re-tinted with the new iconColor and iconSize.
         this.mirrorCompoundDrawables();
         this.setOutlineProvider(object : ViewOutlineProvider() {
            private val outlineRect: Rect = Rect()

            public fun getRect(): Rect {
               return this.outlineRect;
            }

            // Left and top stay 0, so the outline spans the measured size with the current
            // cornerRadius; clipping is switched on each time the outline is requested.
            override fun getOutline(view: View?, outline: Outline?) {
               this.outlineRect.right = this@NetflixTextButton.getMeasuredWidth();
               this.outlineRect.bottom = this@NetflixTextButton.getMeasuredHeight();
               if (outline != null) {
                  outline.setRoundRect(this.outlineRect, this@NetflixTextButton.cornerRadius.toFloat());
               }

               this@NetflixTextButton.setClipToOutline(true);
            }
         });
      }

   private final val labelBounds: Rect = Rect()
   private final val iconBounds: Rect = Rect()

   /**
    * The outline provider reads this on every getOutline call, so a new radius from later
    * attributes is picked up.
    */
   public val cornerRadius: Int
      get() {
         return this.attributes.cornerRadius;
      }

   init {
      this.attributes = NetflixButtonAttributes.fromAttributeSet(context, attrs);
   }

   /**
    * Picks the start drawable as the relative start if one is set, else the absolute right in RTL
    * (direction 1) or the absolute left in LTR; end is picked the same way from the opposite side.
    * Example: in RTL, a drawable set only as absolute right becomes start, which is still drawn on
    * the right. Top and bottom are kept as they are.
    */
   public fun mirrorCompoundDrawables() {
      val leftDrawable: Drawable?;
      if (this.getCompoundDrawablesRelative()[0] != null) {
         leftDrawable = this.getCompoundDrawablesRelative()[0];
      } else if (this.getLayoutDirection() == 1) {
         leftDrawable = this.getCompoundDrawables()[2];
      } else {
         leftDrawable = this.getCompoundDrawables()[0];
      }

      val rightDrawable: Drawable?;
      if (this.getCompoundDrawablesRelative()[2] != null) {
         rightDrawable = this.getCompoundDrawablesRelative()[2];
      } else if (this.getLayoutDirection() == 1) {
         rightDrawable = this.getCompoundDrawables()[0];
      } else {
         rightDrawable = this.getCompoundDrawables()[2];
      }

      this.setCompoundDrawablesRelative(
         leftDrawable,
         this.getCompoundDrawablesRelative()[1],
         rightDrawable,
         this.getCompoundDrawablesRelative()[3]
      );
   }

   /**
    * Wraps the context in the style as a theme, so the style's values resolve when the attributes
    * are read.
    */
   public final fun applyFrom(@StyleRes styleRes: Int) {
      this.attributes = NetflixButtonAttributes.fromStyle(ContextThemeWrapper(this.getContext(), styleRes), styleRes);
   }

   public fun attributes(): NetflixButtonAttributes {
      return this.attributes;
   }

   /**
    * Compares only the text's pixel bounds with width; padding and icons are not counted. Empty
    * text gives zero width, so it fits any width of 0 or more. This overwrites labelBounds, which
    * onLayout also uses.
    */
   public fun doesLabelFit(width: Int): Boolean {
      if (TextUtils.isEmpty(this.getText())) {
         this.labelBounds.setEmpty();
      } else {
         this.getPaint().getTextBounds(this.getText().toString(), 0, this.getText().length, this.labelBounds);
      }

      val fits: Boolean;
      if (this.labelBounds.width() <= width) {
         fits = true;
      } else {
         fits = false;
      }

      return fits;
   }

   /**
    * Mirroring before super means drawables from XML are turned into relative ones and tinted once
    * inflation ends.
    */
   public override fun onFinishInflate() {
      this.mirrorCompoundDrawables();
      super.onFinishInflate();
   }

   /**
    * Runs after the normal layout, so it only moves icons that the framework has already placed.
    */
   public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
      super.onLayout(changed, left, top, right, bottom);
      if (this.attributes.iconCentered) {
         val label: CharSequence = this.getText();
         if (TextUtils.isEmpty(label)) {
            this.labelBounds.setEmpty();
         } else {
            this.getPaint().getTextBounds(label.toString(), 0, label.length, this.labelBounds);
         }

         // The content width leaves out padding; an icon is only moved when this width is strictly
         // greater than label plus icon.
         val width: Int = this.getWidth() - (this.getPaddingLeft() + this.getPaddingRight());
         val drawableLeft: Drawable? = this.getCompoundDrawables()[0];
         if (drawableLeft != null) {
            drawableLeft.copyBounds(this.iconBounds);
            if (width > this.labelBounds.width() + this.iconBounds.width()) {
               val totalWidth: Int = width + this.getRightPaddingOffset();
               val labelWidth: Int = this.labelBounds.width();
               // Example: width 200, label 80, icon 24, right padding offset 0, drawable padding 8
               // gives (200 − 104) / 2 − 8 = 40.
               this.iconBounds.offsetTo((totalWidth - (this.iconBounds.width() + labelWidth)) / 2 - this.getCompoundDrawablePadding(), 0);
               this.getCompoundDrawables()[0].setBounds(this.iconBounds);
            }
         }

         val drawableRight: Drawable? = this.getCompoundDrawables()[2];
         if (drawableRight != null) {
            drawableRight.copyBounds(this.iconBounds);
            if (width > this.labelBounds.width() + this.iconBounds.width()) {
               val labelWidth: Int = this.labelBounds.width();
               // Example with the same numbers and a left padding offset of 0: leftOffset is −200,
               // so the x offset is (80 + 24 − 200) / 2 + 8 = −40.
               val leftOffset: Int = this.getLeftPaddingOffset() - width;
               this.iconBounds.offsetTo((labelWidth + this.iconBounds.width() + leftOffset) / 2 + this.getCompoundDrawablePadding(), 0);
               this.getCompoundDrawables()[2].setBounds(this.iconBounds);
            }
         }
      }
   }

   /**
    * Each of the four drawables is tinted and sized from the current iconColor and iconSize before
    * the framework stores it.
    */
   public override fun setCompoundDrawables(left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?) {
      var left: Drawable? = left;
      var top: Drawable? = top;
      var right: Drawable? = right;
      var bottom: Drawable? = bottom;
      // The super constructor calls this before the attributes are set.
      if (this.attributes != null) {
         left = ViewUtils.tintDrawable(left, attributes.iconColor, attributes.iconSize);
         top = ViewUtils.tintDrawable(top, attributes.iconColor, attributes.iconSize);
         right = ViewUtils.tintDrawable(right, attributes.iconColor, attributes.iconSize);
         bottom = ViewUtils.tintDrawable(bottom, attributes.iconColor, attributes.iconSize);
      }

      super.setCompoundDrawables(left, top, right, bottom);
   }

   public override fun setCompoundDrawablesRelative(start: Drawable?, top: Drawable?, end: Drawable?, bottom: Drawable?) {
      var start: Drawable? = start;
      var top: Drawable? = top;
      var end: Drawable? = end;
      var bottom: Drawable? = bottom;
      // The super constructor calls this before the attributes are set.
      if (this.attributes != null) {
         start = ViewUtils.tintDrawable(start, attributes.iconColor, attributes.iconSize);
         top = ViewUtils.tintDrawable(top, attributes.iconColor, attributes.iconSize);
         end = ViewUtils.tintDrawable(end, attributes.iconColor, attributes.iconSize);
         bottom = ViewUtils.tintDrawable(bottom, attributes.iconColor, attributes.iconSize);
      }

      super.setCompoundDrawablesRelative(start, top, end, bottom);
   }

   /**
    * A resource id of 0 becomes null, meaning no drawable on that side; the others are loaded and
    * passed to the Drawable overload.
    */
   public override fun setCompoundDrawablesRelativeWithIntrinsicBounds(
      @DrawableRes start: Int,
      @DrawableRes top: Int,
      @DrawableRes end: Int,
      @DrawableRes bottom: Int
   ) {
      this.setCompoundDrawablesRelativeWithIntrinsicBounds(
         if (start != 0) ContextCompat.getDrawable(this.getContext(), start) else null,
         if (top != 0) ContextCompat.getDrawable(this.getContext(), top) else null,
         if (end != 0) ContextCompat.getDrawable(this.getContext(), end) else null,
         if (bottom != 0) ContextCompat.getDrawable(this.getContext(), bottom) else null
      );
   }

   public override fun setCompoundDrawablesWithIntrinsicBounds(
      @DrawableRes left: Int,
      @DrawableRes top: Int,
      @DrawableRes right: Int,
      @DrawableRes bottom: Int
   ) {
      this.setCompoundDrawablesWithIntrinsicBounds(
         if (left != 0) ContextCompat.getDrawable(this.getContext(), left) else null,
         if (top != 0) ContextCompat.getDrawable(this.getContext(), top) else null,
         if (right != 0) ContextCompat.getDrawable(this.getContext(), right) else null,
         if (bottom != 0) ContextCompat.getDrawable(this.getContext(), bottom) else null
      );
   }

   /**
    * false clears the text, and true restores the label captured at construction, not the last
    * text that was set.
    */
   public final fun setLabelVisibility(fit: Boolean) {
      val text: CharSequence;
      if (!fit) {
         text = "";
      } else {
         text = this.label;
      }

      this.setText(text);
   }

   public override fun setText(text: CharSequence?, type: TextView.BufferType?) {
      val previousText: CharSequence? = this.getText();
      super.setText(text, type);
      // The new layout lets onLayout recenter the icons for the new text; inside a layout pass it
      // is skipped.
      if (previousText != text && !this.isInLayout()) {
         this.requestLayout();
      }
   }

   /**
    * Each parameter defaults to its current value, so callers pass only what changes; the new
    * object goes through the attributes setter and everything is applied again.
    */
   public fun updateAttributes(
      strokeColor: ColorStateList = this.attributes.strokeColor,
      buttonColor: ColorStateList = this.attributes.buttonColor,
      textColor: ColorStateList = this.attributes.textColor,
      iconColor: ColorStateList = this.attributes.iconColor,
      iconCentered: Boolean = this.attributes.iconCentered,
      rippleColor: Int = this.attributes.rippleColor,
      cornerRadius: Int = this.attributes.cornerRadius,
      strokeWidth: Int = this.attributes.strokeWidth,
      iconSize: Int = this.attributes.iconSize,
      borderlessRipple: Boolean = this.attributes.borderlessRipple
   ) {
      this.attributes =
         NetflixButtonAttributes(
            strokeColor, buttonColor, textColor, iconColor, rippleColor, cornerRadius, strokeWidth, iconSize, iconCentered,
            borderlessRipple = borderlessRipple
         );
   }

   companion object : KeyedBase(loadButtonCompanionKey())
}
