/*
 * Apollo mutation data root holding one optional profile-switch result; equality and hash delegate
 * to that result, and toString wraps it between the companion's prefix and ')'.
 */
package app.graphql2

import com.apollographql.apollo3.api.Mutation

class ProfileSwitchWrapper(
	val profileSwitch: ProfileSwitchResult?,
) : Mutation.Data {
	override fun equals(other: Any?): Boolean {
		if(this === other) return true
		if(other !is ProfileSwitchWrapper) return false
		other as ProfileSwitchWrapper

		if(profileSwitch != other.profileSwitch) return false

		return true
	}

	/**
	 * With no result the hash is 0.
	 */
	override fun hashCode(): Int = profileSwitch?.hashCode() ?: 0

	override fun toString(): String = StringBuilder(openPrefix).append(profileSwitch).append(')').toString()

	companion object {
		lateinit var openPrefix: String

		init {
			initStrings(false)
		}

		fun initStrings(overrideInit: Boolean) {
			if(overrideInit) {
				initStrings(false)
			}

			openPrefix = UserSummary.decodeString("")
		}
	}
}
