/*
 * Wraps a non-null token string. Equality and the hash come straight from that string, and
 * toString puts it after a prefix that the companion fills when the class initializes.
 */
package app.graphql2

import text.ToStringHelper

public class TokenHolder(
    val token: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TokenHolder) return false

        if (token != other.token) return false

        return true
    }

    override fun hashCode(): Int {
        // The result is identical to the token's own hash, which matches equals comparing only the
        // token.
        return token.hashCode()
    }

    public override fun toString(): String {
        // Hands the prefix builder, the token and the closing ')' to
        // ToStringHelper.appendAndClose.
        return ToStringHelper.appendAndClose(StringBuilder(toStringPrefix), token, ')')
    }

    companion object {
        lateinit var toStringPrefix: String
        lateinit var tokenMessage: String

        init {
            // Fills the prefix before any toString can read it.
            initStrings(false)
        }

        // Decodes the string constants of this class; with repeat set it decodes them once more first.
        @JvmStatic
        fun initStrings(repeat: Boolean) {
            if (repeat) {
                initStrings(false)
            }
            toStringPrefix = UserSummary.decodeString("")
            tokenMessage = UserSummary.decodeString("")
        }
    }
}
