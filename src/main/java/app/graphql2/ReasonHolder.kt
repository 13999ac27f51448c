/*
 * Wraps an optional ContentValue reason, with equality and hashing on that one field and a
 * toString whose prefix the companion fills when the class initializes.
 */
package app.graphql2

import app.graphql.types.ContentValue

class ReasonHolder(
    val reason: ContentValue?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReasonHolder) return false

        // Uses ContentValue's equals null-safely, so two holders with null reasons are equal.
        return reason == other.reason
    }

    override fun hashCode(): Int {
        // A null reason hashes to 0, and otherwise ContentValue's own hash is used.
        return reason?.hashCode() ?: 0
    }

    override fun toString(): String {
        // A null reason prints as the text null before the ')'.
        return StringBuilder(toStringPrefix).append(reason).append(')').toString()
    }

    companion object {
        lateinit var toStringPrefix: String

        init {
            // Fills the prefix before any toString runs.
            initStrings(false)
        }

        // Decodes the string constants of this class; with repeat set it decodes them once more first.
        @JvmStatic
        fun initStrings(repeat: Boolean) {
            if (repeat) {
                initStrings(false)
            }
            toStringPrefix = UserSummary.decodeString("")
        }
    }
}
