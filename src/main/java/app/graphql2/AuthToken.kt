/*
 * Wraps a single token string as a value object whose equality, hash and text form all come from
 * that string alone; the text pieces toString needs are filled in by the companion when the class
 * is first loaded.
 */
package app.graphql2

import text.ToStringHelper

class AuthToken(
    val token: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthToken) return false

        if (token != other.token) return false

        return true
    }

    override fun hashCode(): Int {
        return token.hashCode()
    }

    override fun toString(): String {
        return ToStringHelper.appendAndClose(
            StringBuilder(prefix),
            token,
            ')'
        )
    }

    companion object {
        lateinit var prefix: String
        lateinit var tokenMessage: String

        /**
         * Runs on the class's first use, so prefix is assigned before any toString call reads it.
         */
        init {
            initStrings(false)
        }

        // Decodes the text used by toString() and the parameter check
        @JvmStatic
        fun initStrings(invoke: Boolean) {
            if (invoke) {
                initStrings(false)
            }
            prefix = UserSummary.decodeString("")
            tokenMessage = UserSummary.decodeString("")
        }

    }
}
