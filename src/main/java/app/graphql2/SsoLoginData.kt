/*
 * Wraps the optional ssoLogin result as Apollo Mutation.Data. Equality and hashing use only that
 * field, and toString puts a companion prefix before it.
 */
package app.graphql2

import com.apollographql.apollo3.api.Mutation

class SsoLoginData(val ssoLogin: SsoLoginResult?) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SsoLoginData) return false

        if (ssoLogin != other.ssoLogin) return false

        return true
    }

    override fun hashCode(): Int {
        // A null ssoLogin hashes to 0, which stays consistent with equals treating two nulls as
        // equal.
        return ssoLogin?.hashCode() ?: 0
    }

    override fun toString(): String {
        return prefix +
                ssoLogin +
                ')'
    }

    companion object {
        lateinit var prefix: String

        init {
            val _new = false
            initStrings(_new)
        }

        fun initStrings(nolog: Boolean) {
            if (nolog) {
                initStrings(false)
            }
            prefix = UserSummary.decodeString("");
        }
    }
}
