/*
 * Holds one optional description string with value equality and a hash that maps null to 0.
 * toString is built from a prefix that the companion loads once.
 */
package app.graphql2

import text.ToStringHelper

class DescriptionWrapper(val description: String?) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is DescriptionWrapper) return false
		return description == other.description
	}

	override fun hashCode(): Int {
		val result: Int
		// A null description yields 0 and a non-null one uses String.hashCode, so two wrappers
		// that are equal under equals also hash alike.
		if (description == null) {
			// State-mixing loop, only entered once hashState is 8548 or below
			if (hashState <= 8548) {
				while (true) {
					val state = hashState
					when (state + 26) {
						5 -> {
							hashState = (state shr 19) % 23
							hashState = hashState xor 0x158e
						}
						200 -> {}
						360 -> {
							hashState = (state xor 0x993) * 23
							hashState = hashState xor 0x158e
						}
						433 -> hashState = hashState xor 0x158e
						else -> continue
					}
					hashState = (hashState % 81 + state) % 35
				}
			}
			result = 0
		} else {
			result = description.hashCode()
		}
		return result
	}

	override fun toString(): String {
		val str = StringBuilder(prefix)
		return ToStringHelper.appendAndClose(str, description, ')')
	}

	companion object {
		/**
		 * Starts at 8549, one above the bound tested in hashCode, so while it keeps that value the
		 * mixing block there is skipped.
		 */
		@JvmField
		var hashState: Int = 8549
		lateinit var prefix: String

		@JvmStatic
		fun initStrings(reinit: Boolean) {
			if (reinit) initStrings(false)
			prefix = UserSummary.decodeString("")
		}
		init {
			initStrings(false)
		}
	}
}
