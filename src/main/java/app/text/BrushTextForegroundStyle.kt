/*
 * A text foreground style that paints with a shader brush at a given alpha, while color reports
 * Color.Unspecified. Equality and hashing depend only on brush and alpha.
 */
package app.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.text.style.TextForegroundStyle

class BrushTextForegroundStyle(override val brush: ShaderBrush, override val alpha: Float) : TextForegroundStyle {
    override val color: Color
        get() = Color.Unspecified

    fun getShaderBrush(): ShaderBrush {
        return this.brush
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BrushTextForegroundStyle) {
            return false
        }
        if (brush != other.brush) {
            return false
        }
        // Alpha is compared with compareTo rather than ==, matching the Float.hashCode used below
        // so that equal styles hash alike.
        return this.alpha.compareTo(other.alpha) == 0
    }

    public override fun hashCode(): Int {
        return this.brush.hashCode() * 31 + this.alpha.hashCode()
    }

    public override fun toString(): String {
        return "BrushStyle(value=" + brush + ", alpha=" + alpha + ')'
    }
}
