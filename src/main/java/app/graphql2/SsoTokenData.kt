/*
 * Holds an SSO token string, with value equality and a hash taken from the token alone. Its text
 * form is built by ToStringHelper.appendAndClose from the companion prefix, the token and ')'.
 */
package app.graphql2

import androidx.compose.runtime.internal.StabilityInferred
import text.ToStringHelper

@StabilityInferred(parameters = 1)
class SsoTokenData(
    val ssoToken: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SsoTokenData) return false
        if (ssoToken != other.ssoToken) return false
        return true
    }

    override fun hashCode(): Int {
        return ssoToken.hashCode()
    }

    override fun toString(): String {
        return ToStringHelper.appendAndClose(
            StringBuilder(prefix),
            ssoToken,
            ')'
        )
    }

    companion object {
        lateinit var prefix: String
        lateinit var nullMessage: String

        /**
         * Loading the companion runs initStrings once, which assigns prefix and nullMessage before
         * toString can read them.
         */
        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(disableInline: Boolean) {
            if (disableInline) {
                initStrings(disableInline = false)
            }
            prefix = UserSummary.decodeString("")
            nullMessage = UserSummary.decodeString("")
        }
    }
}
