/*
 * Wraps one optional BasicImageHolder2. Equality and hashing are delegated to that value, and
 * toString prints it after a companion prefix.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class VerticalArtworkHolder(
    val verticalArtwork: BasicImageHolder2?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerticalArtworkHolder) return false
        if (verticalArtwork != other.verticalArtwork) return false
        return true
    }

    /**
     * A null verticalArtwork hashes to 0, and two holders with null artwork compare equal, so
     * hashCode stays consistent with equals.
     */
    override fun hashCode(): Int {
        return verticalArtwork.hashCode()
    }

    /**
     * Prints the prefix, then the artwork or the text null, then ')'.
     */
    override fun toString(): String {
        return StringBuilder(toStringPrefix)
            .append(verticalArtwork)
            .append(')')
            .toString()
    }

    companion object {
        lateinit var toStringPrefix: String
        fun initStrings(obfuscated: Boolean) {
            if (obfuscated) { initStrings(false) }
            toStringPrefix = IdAdapter.decryptString("")
        }
        init {
            initStrings(false)
        }
    }
}
