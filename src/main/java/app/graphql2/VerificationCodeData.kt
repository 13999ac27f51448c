/*
 * Holds a single verification code string; two instances are equal, and hash alike, exactly when
 * their codes match. The text form comes from ToStringHelper.appendAndClose with the prefix, the
 * code and ')'. The companion init block sets prefix when the class loads.
 */
package app.graphql2

import androidx.compose.runtime.internal.StabilityInferred
import text.ToStringHelper

@StabilityInferred(parameters = 1)
class VerificationCodeData(
	val code: String
) {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is VerificationCodeData) return false
		if (code != other.code) return false
		return true
	}

	override fun hashCode(): Int {
		return code.hashCode()
	}

	override fun toString(): String {
		return ToStringHelper.appendAndClose(
			StringBuilder(prefix),
			code,
			')'
		)
	}

	companion object {
		lateinit var nullMessage: String
		lateinit var prefix: String

		init {
			initStrings(false)
		}

		@JvmStatic
		fun initStrings(disableInline: Boolean) {
			if (disableInline) {
				initStrings(disableInline = false)
			}
			nullMessage = UserSummary.decodeString("")
			prefix = UserSummary.decodeString("")
		}
	}
}
