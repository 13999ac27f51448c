/*
 * Gives a view a pill-shaped outline over its padded area. Its companion holds decrypt, a
 * char-by-char XOR routine that the other classes here call to fill their string fields. The key
 * table is built on the first decrypt call and kept in keyTable for all later calls.
 */
package app.ui.view

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider

class RoundOutlineProvider : ViewOutlineProvider() {
    val bounds = Rect()
    override fun getOutline(
            view: View,
            outline: Outline
    ) {
        bounds.top = view.paddingTop
        bounds.left = view.paddingLeft
        bounds.right = view.measuredWidth - view.paddingRight
        bounds.bottom = view.measuredHeight - view.paddingBottom
        // (h + h) / 4 is half the height, so the short ends become full semicircles; a padded
        // height of 40 gives a radius of 20.
        outline.setRoundRect(bounds, (bounds.height() + bounds.height()) / 4f)
    }

    companion object {
        lateinit var viewParamName: String


        // Decodes the string constants of this class.
        @JvmStatic
        fun initStrings(initFlag: Boolean = false) {
            if (initFlag) {
                initStrings(false);
            }
            viewParamName = decrypt("")
            outlineParamName = decrypt("")
        }

        // XORs each char with a key table that is generated on first use.
        @JvmStatic
        fun decrypt(enc: String): String {
            if (keyTable == null) {
                val table = CharArray(32767)
                keyTable = table
                var k: Int = 3
                // Each entry is derived from the previous k and the index, and % 63 keeps every
                // entry in 0..62.
                for (i in 0 until 32767) {
                    k = (k + (k xor i) + 65) % 63
                    table[i] = k.toChar()
                }
            }
            val key = keyTable!!
            val result = CharArray(enc.length)
            val src = enc.toCharArray()
            // Output char i is input char i XORed with table entry i, so decrypting an output
            // again returns the input. Inputs longer than the 32767-entry table would index past
            // its end.
            for (i in 0 until enc.length) {
                // result[i] starts as the zero char, so adding the XOR value simply stores it.
                result[i] = result[i] + (src[i].code xor key[i].code)
            }
            return String(result)
        }

        var keyTable: CharArray? = null

        lateinit var outlineParamName: String

        init {
            initStrings()
        }
    }

}
