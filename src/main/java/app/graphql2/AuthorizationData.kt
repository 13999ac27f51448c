/*
 * Holds the data of a GraphQL mutation response: one authorization-code object, which drives
 * equality and hashing and is printed between a decoded prefix and a closing parenthesis.
 */
package app.graphql2

import com.apollographql.apollo3.api.Mutation

class AuthorizationData(
    val authorizationCode: AuthorizationData2
) : Mutation.Data {
    override fun hashCode(): Int {
        return authorizationCode.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthorizationData) return false

        if (authorizationCode != other.authorizationCode) return false

        return true
    }

    override fun toString(): String {
        // Produces prefix, then authorizationCode.toString(), then ')'; StringBuilder.append(Any)
        // calls the object's own toString.
        return StringBuilder(prefix)
            .append(authorizationCode)
            .append(')')
            .toString()
    }

    companion object {
        lateinit var checkMessage: String
        lateinit var prefix: String

        init {
            initStrings(false)
        }

        // Decodes the text used by toString() and the parameter check
        @JvmStatic
        fun initStrings(invoke: Boolean) {
            if (invoke) {
                initStrings(false)
            }
            checkMessage = UserSummary.decodeString("")
            prefix = UserSummary.decodeString("")
        }
    }
}
