/*
 * A text foreground style backed by one solid color: alpha is read from that color and brush is
 * always null. The init block rejects Color.Unspecified with IllegalArgumentException, so every
 * instance holds a specified color. Equality, hashing and toString depend on the color alone.
 */
package app.text

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextForegroundStyle

class ColorTextForegroundStyle(override val color: Color) : TextForegroundStyle {

    init {
        if (color == Color.Unspecified) {
            throw IllegalArgumentException("ColorStyle value must be specified, use TextForegroundStyle.Unspecified instead.")
        }
    }

    override val alpha: Float
        get() = this.color.alpha

    override val brush: Brush?
        get() = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ColorTextForegroundStyle) {
            return false
        }
        if (color != other.color) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return this.color.hashCode()
    }

    override fun toString(): String {
        return "ColorStyle(value=" + this.color + ')'
    }
}
