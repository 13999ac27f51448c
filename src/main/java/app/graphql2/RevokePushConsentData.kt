/*
 * Mutation response data wrapping one InfoListData result. Equality and hash delegate to it, and
 * toString prints it between a prefix and ')'.
 */
package app.graphql2

import com.apollographql.apollo3.api.Mutation

class RevokePushConsentData(val revokePushConsent: InfoListData) : Mutation.Data {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is RevokePushConsentData) return false
		return revokePushConsent == other.revokePushConsent
	}

	override fun hashCode(): Int {
		return revokePushConsent.hashCode()
	}

	override fun toString(): String {
		var str: StringBuilder
		// The prefix comes from the companion, which is initialized before any instance exists, so
		// the lateinit is already set here.
		str = StringBuilder(prefix)
		str.append(revokePushConsent)
		str.append(')')
		return str.toString()
	}

	companion object {
		lateinit var prefix: String
		lateinit var labelRevoke: String

		@JvmStatic
		fun initStrings(reinit: Boolean) {
			if (reinit) initStrings(false)
			prefix = UserSummary.decodeString("")
			labelRevoke = UserSummary.decodeString("")
		}
		init {
			initStrings(false)
		}
	}
}
