/*
 * Pairs an Orientation with a showGradient flag. Equality and hashing compare both fields by
 * value. The text form uses strings that the companion fills in when it loads.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class GradientStyle(
    val orientation: app.graphql.types.Orientation,
    val showGradient: kotlin.Boolean
) {
    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is GradientStyle) return false
        if (orientation != other.orientation) return false
        if (showGradient != other.showGradient) return false
        return true
    }

    override fun hashCode(): kotlin.Int {
        var result = orientation.hashCode()
        // The flag is folded in with the multiply-by-31 step, so styles that differ only in
        // showGradient usually hash differently.
        result = 31 * result + showGradient.hashCode()
        return result
    }

    /**
     * The two lateinit strings are set by the companion's init, which runs when the class loads,
     * before any instance can exist.
     */
    override fun toString(): kotlin.String =
        "$toStringPrefix$orientation$toStringSeparator$showGradient)"

    companion object {
        lateinit var orientationName: String

        lateinit var toStringPrefix: String

        lateinit var toStringSeparator: String
        fun initStrings(reinit: Boolean) {
            if (reinit) {
                initStrings(false)
            }
            orientationName = IdAdapter.decryptString("")
            toStringPrefix = IdAdapter.decryptString("")
            toStringSeparator = IdAdapter.decryptString("")
        }

        init {
            initStrings(false)
        }
    }
}
