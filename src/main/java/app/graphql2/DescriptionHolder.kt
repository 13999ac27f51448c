/*
 * Wraps one optional description string, with equality and hashing on that single field and a
 * toString built by ToStringHelper after a prefix filled when the class initializes.
 */
package app.graphql2

import text.ToStringHelper

class DescriptionHolder(
    val description: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DescriptionHolder) return false

        if (description != other.description) return false

        return true
    }

    override fun hashCode(): Int {
        // A null description hashes to 0; otherwise the string's own hash is used, which keeps it
        // consistent with equals.
        return description?.hashCode() ?: 0
    }

    override fun toString(): String {
        // Hands the prefix builder, the description and the closing ')' to
        // ToStringHelper.appendAndClose.
        return ToStringHelper.appendAndClose(StringBuilder(toStringPrefix), description, ')')
    }

    companion object {
        lateinit var toStringPrefix: String

        init {
            // Fills the prefix before the first toString reads it.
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
