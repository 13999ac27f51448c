/*
 * Holds one token string, with equality and hashing on that string alone, and a text form built by
 * ToStringHelper from a prefix decoded once by the companion object.
 */
package app.graphql2

import text.ToStringHelper

class AuthToken2(
    val token: kotlin.String,
) {

    companion object {

        lateinit var tokenPrefix: String

        lateinit var tokenLabel: String


        init {initStrings()}
    
        /**
         * Assigns tokenPrefix, which toString uses, and tokenLabel, which nothing in this class
         * reads.
         */
        fun initStrings(reinit: Boolean = false) {
            if (reinit) initStrings(false)
            tokenPrefix = UserSummary.decodeString("")
            tokenLabel = UserSummary.decodeString("")
    
        }
    
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthToken2) return false
        if (token != other.token) return false
        return true
    }

    override fun hashCode(): Int {
        return token.hashCode()
    }

    override fun toString(): String = ToStringHelper.appendAndClose(StringBuilder(
        tokenPrefix
    ), token, ')')

}
