/*
 * Holds a nullable text and evidenceKey as a value object whose equality, hash and string form
 * depend on those two fields alone.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
public class Evidence(
    public val text: String?,
    public val evidenceKey: String?,
) {
    /**
     * An absent field prints as "null", because Kotlin string concatenation renders null that way.
     * prefix and separator come from the companion, which sets them when it is first loaded.
     */
    public override fun toString(): String = Evidence.prefix + this.text + Evidence.separator +
            this.evidenceKey + ')'

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Evidence) {
            return false
        }
        if (this.text != other.text) {
            return false
        }
        if (this.evidenceKey != other.evidenceKey) {
            return false
        }
        return true
    }

    public override fun hashCode(): Int {
        // The two hashes combine as text*31 + key, with null counted as 0. For example, a null
        // text and a key hashing to 5 gives 0*31+5 = 5. This agrees with equals, which compares
        // the same two fields.
        var result : Int = text?.hashCode() ?: 0
        result = result * 31 + (evidenceKey?.hashCode() ?: 0)
        return result
    }

    public companion object {
        private lateinit var prefix: String

        private lateinit var separator: String

        init {
            initStrings(false)
        }

        private fun initStrings(processed: Boolean) {
            if (processed == true) {
                initStrings(processed = false)
            }
            prefix = IdAdapter.decryptString("")
            separator = IdAdapter.decryptString("")
        }
    }
}
