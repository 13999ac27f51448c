/*
 * Carries a mutation's single string result and compares and hashes instances by that string
 * alone. It renders the string after a prefix decoded at class initialisation.
 */
package app.graphql2

import com.apollographql.apollo3.api.Mutation
import text.ToStringHelper

data class AutoLoginTokenData(
    val createAutoLoginToken: String
) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AutoLoginTokenData) return false

        if (createAutoLoginToken != other.createAutoLoginToken) return false

        return true
    }

    /**
     * hashCode uses the same single field that equals compares, so equal instances always hash
     * equally.
     */
    override fun hashCode(): Int = createAutoLoginToken.hashCode()

    /**
     * The token goes to ToStringHelper.appendAndClose separately, together with the closing
     * parenthesis.
     */
    override fun toString() = ToStringHelper.appendAndClose(StringBuilder(prefix), createAutoLoginToken, ')')
    companion object {
        lateinit var prefix: String
        lateinit var nullMessage: String
        // Decodes the text used by toString and the null check.
        fun initAutoLoginTokenStrings(reinit: Boolean = false) {
            if (reinit) initAutoLoginTokenStrings()
            prefix = UserSummary.decodeString("")
            nullMessage = UserSummary.decodeString("")
        }
        init {
            initAutoLoginTokenStrings()
        }
    }
}
