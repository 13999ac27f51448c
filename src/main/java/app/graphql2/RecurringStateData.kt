/*
 * Pairs a type name with a required PairData of recurring-state entries; both take part in equals
 * and hashCode, and toString joins them with the companion's prefix and separator.
 */
package app.graphql2

import app.graphql.data.PairData

class RecurringStateData(
	val typename: String,
	val recurringStateEntries: PairData,
) {
	override fun equals(other: Any?): Boolean {
		if(this === other) return true
		if(other !is RecurringStateData) return false
		other as RecurringStateData

		if(typename != other.typename) return false
		if(recurringStateEntries != other.recurringStateEntries) return false

		return true
	}

	override fun hashCode(): Int {
		var result = typename.hashCode()
		// Both fields are non-null, so unlike the classes with optional members no null branch is
		// needed here.
		result = 31 * result + recurringStateEntries.hashCode()

		return result
	}

	override fun toString(): String = StringBuilder(openPrefix).append(typename).append(fieldSeparator)
		.append(recurringStateEntries).append(')').toString()

	companion object {
		lateinit var openPrefix: String
		lateinit var typenameNullMessage: String
		lateinit var fieldSeparator: String
		lateinit var entriesNullMessage: String

		init {
			initStrings(false)
		}

		// Class load calls this once with false, and each call sets all four lateinit strings.
		fun initStrings(overrideInit: Boolean) {
			if(overrideInit) {
				initStrings(false)
			}

			openPrefix = UserSummary.decodeString("")
			typenameNullMessage = UserSummary.decodeString("")
			fieldSeparator = UserSummary.decodeString("")
			entriesNullMessage = UserSummary.decodeString("")
		}
	}
}
