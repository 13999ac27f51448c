/*
 * Reads a button's look through one reader, either from view attributes or from a style. The
 * reader takes only the text colour, background tint and ripple colour, and the text colour also
 * serves as the stroke and icon colour. Other fields keep their defaults: transparent colour
 * lists, zero sizes and false flags.
 */
package com.netflix.mediaclient.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.annotation.StyleRes

/** The look of a [NetflixTextButton]: its colours, corners, stroke and icon. */
data class NetflixButtonAttributes(
    val strokeColor: ColorStateList = ColorStateList.valueOf(0),
    val buttonColor: ColorStateList = ColorStateList.valueOf(0),
    val textColor: ColorStateList = ColorStateList.valueOf(0),
    val iconColor: ColorStateList = ColorStateList.valueOf(0),
    val rippleColor: Int = 0,
    val cornerRadius: Int = 0,
    val strokeWidth: Int = 0,
    val iconSize: Int = 0,
    val iconCentered: Boolean = false,
    val borderlessRipple: Boolean = false,
) {
    companion object {
        /** Reads the framework attributes a button declares: text colour (else the theme's primary one), background tint, ripple colour. */
        fun fromAttributeSet(context: Context, attrs: AttributeSet?): NetflixButtonAttributes =
            read(context, attrs, 0)

        /**
         * The style alone supplies the values, with no view attributes over it.
         */
        fun fromStyle(context: Context, @StyleRes styleRes: Int): NetflixButtonAttributes =
            read(context, null, styleRes)

        private fun read(context: Context, attrs: AttributeSet?, @StyleRes styleRes: Int): NetflixButtonAttributes {
            fun colors(attr: Int): ColorStateList? {
                // Each lookup asks for one attribute, so its value is at index 0, and values in
                // attrs win over the style.
                val values = context.obtainStyledAttributes(attrs, intArrayOf(attr), 0, styleRes)
                try {
                    return values.getColorStateList(0)
                } finally {
                    values.recycle()
                }
            }
            // Falls back one attribute at a time: without textColor it tries textColorPrimary,
            // then a transparent list.
            val textColor = colors(android.R.attr.textColor) ?: colors(android.R.attr.textColorPrimary) ?: ColorStateList.valueOf(0)
            val buttonColor = colors(android.R.attr.backgroundTint) ?: ColorStateList.valueOf(0)
            // Keeps only the list's default colour, or 0 when the attribute is missing.
            val ripple = colors(android.R.attr.colorControlHighlight)?.defaultColor ?: 0
            return NetflixButtonAttributes(
                strokeColor = textColor,
                buttonColor = buttonColor,
                textColor = textColor,
                iconColor = textColor,
                rippleColor = ripple,
            )
        }
    }
}
