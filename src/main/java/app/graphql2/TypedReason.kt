/*
 * Holds a GraphQL type name and a reason string; two instances are equal, and hash alike, only
 * when both fields match. toString appends the prefix, the type name and the separator itself,
 * then hands the reason and ')' to ToStringHelper.appendAndClose.
 */
package app.graphql2

import androidx.compose.runtime.internal.StabilityInferred
import text.ToStringHelper

@StabilityInferred(parameters = 1)
class TypedReason(
	val __typename: String,
	val reason: String
) {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is TypedReason) return false
		if (__typename != other.__typename) return false
		if (reason != other.reason) return false
		return true
	}

	override fun hashCode(): Int {
		var result = __typename.hashCode()
		// For example, a type name hashing to 4 and a reason hashing to 7 give 4 * 31 + 7 = 131.
		result = 31 * result + reason.hashCode()
		return result
	}

	override fun toString(): String {
		return ToStringHelper.appendAndClose(
			StringBuilder(prefix)
				.append(__typename)
				.append(separator),
			reason,
			')'
		)
	}

	companion object {
		lateinit var typenameMessage: String
		lateinit var separator: String
		lateinit var reasonMessage: String
		lateinit var prefix: String

		init {
			initStrings(false)
		}

		@JvmStatic
		fun initStrings(disableInline: Boolean) {
			// With true, the nested false call assigns all four strings, and this call then
			// assigns them again.
			if (disableInline) {
				initStrings(disableInline = false)
			}
			typenameMessage = UserSummary.decodeString("")
			separator = UserSummary.decodeString("")
			reasonMessage = UserSummary.decodeString("")
			prefix = UserSummary.decodeString("")
		}
	}
}
