/*
 * Wraps an optional icon image and is equal and hashed by that icon alone; a null icon hashes to
 * 0. The toString prefix is loaded once, when the companion initializes.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
public class Footer(
    public val icon: BasicImageHolder?,
) {
    public override fun toString(): String = Footer.prefix + this.icon + ')'

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Footer) {
            return false
        }
        if (this.icon != other.icon) {
            return false
        }
        return true
    }

    public override fun hashCode(): Int = this.icon?.hashCode() ?: 0

    public companion object {
        private lateinit var prefix: String

        init {
            initStrings(false)
        }

        private fun initStrings(processed: Boolean) {
            // With the flag set, the nested call assigns the prefix and the line below assigns it
            // again.
            if (processed == true) {
                initStrings(processed = false)
            }
            prefix = IdAdapter.decryptString("")
        }
    }
}
