/*
 * Wraps the token string returned by a GraphQL mutation as Apollo Mutation.Data, comparing and
 * hashing by that one string. Its text form is assembled by ToStringHelper.appendAndClose from the
 * companion prefix, the token and a closing parenthesis.
 */
package app.graphql2

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Mutation
import text.ToStringHelper

@StabilityInferred(parameters = 1)
class CreateSsoTokenData(
	val createSSOToken: String
) : Mutation.Data {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is CreateSsoTokenData) return false
		if (createSSOToken != other.createSSOToken) return false
		return true
	}

	override fun hashCode(): Int {
		return createSSOToken.hashCode()
	}

	override fun toString(): String {
		return ToStringHelper.appendAndClose(
			StringBuilder(prefix),
			createSSOToken,
			')'
		)
	}

	companion object {
		lateinit var prefix: String
		lateinit var nullMessage: String

		/**
		 * Runs once when the companion loads, so prefix is assigned before any toString reads it.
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
