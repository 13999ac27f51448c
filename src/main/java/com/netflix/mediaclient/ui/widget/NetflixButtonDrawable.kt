/*
 * Builds a button background as a ripple drawable whose ripple color, content layer and mask all
 * come from one attributes object. The companion helpers run while the superclass constructor
 * arguments are evaluated, so each one reads only the attributes passed in and no instance state.
 * When borderlessRipple is set, the background and mask are both null, so the ripple has no layer
 * or mask to clip it.
 */
package com.netflix.mediaclient.ui.widget

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import logging.KeyedBase

class NetflixButtonDrawable(attributes: NetflixButtonAttributes) :
    RippleDrawable(createRippleColorList(attributes), createBackground(attributes), createMask(attributes)) {

    // The key is stored encoded; the decoder's seed has to be set before decoding it.
    companion object : KeyedBase(RoundedColorDrawable.run {
        decodeSeed = 1269
        decodeString("")
    }) {
        private fun createRippleColorList(attributes: NetflixButtonAttributes): ColorStateList {
            // valueOf yields one color for every state, so the ripple looks the same whether the
            // button is pressed, focused or in any other state.
            return ColorStateList.valueOf(attributes.rippleColor)
        }

        private fun createBackground(attributes: NetflixButtonAttributes): Drawable? {
            if (attributes.borderlessRipple) {
                return null
            }

            return GradientDrawable().apply {
                // A border is added only for a positive width; zero or a negative width leaves the
                // shape without a stroke.
                if (attributes.strokeWidth > 0) {
                    setStroke(attributes.strokeWidth, attributes.strokeColor)
                }
                setColor(attributes.buttonColor)
                cornerRadius = attributes.cornerRadius.toFloat()
            }
        }

        private fun createMask(attributes: NetflixButtonAttributes): Drawable? {
            if (attributes.borderlessRipple) {
                return null
            }

            return ShapeDrawable().apply {
                // RoundRectShape takes eight radii, an x and a y for each of the four corners, so
                // filling all eight with the same radius clips the ripple to the same rounded
                // outline as the background; the null inset and inner radii give a solid shape.
                shape = RoundRectShape(FloatArray(8) { attributes.cornerRadius.toFloat() }, null, null)
            }
        }
    }
}
