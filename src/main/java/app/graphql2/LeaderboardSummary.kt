/*
 * Holds a typename and a ListFragment with the same equals, hashCode and toString shape as
 * LeaderboardEntriesNode. The two are distinct types, so an instance of one never equals an
 * instance of the other.
 */
package app.graphql2

import app.graphql.data.ListFragment

class LeaderboardSummary(typename: String, leaderboardEntries: ListFragment) {
	val leaderboardEntries: ListFragment

	val typename: String

	init {
		this.typename = typename
		this.leaderboardEntries = leaderboardEntries
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is LeaderboardSummary) return false
		val that = other

		if (typename != that.typename) return false
		if (leaderboardEntries != that.leaderboardEntries) return false
		return true
	}

	override fun hashCode(): Int {
		// The typename hash times 31 plus the entries hash; for example, hashes of 10 and 7 give
		// 317.
		var result = typename.hashCode()
		result = 31 * result + leaderboardEntries.hashCode()
		return result
	}

	override fun toString(): String {
		var str: StringBuilder
		// The text is the prefix, the typename, the entries label, the entries, then ')'.
		str = StringBuilder(labelPrefix)
		str.append(typename)
		str.append(labelEntries)
		str.append(leaderboardEntries)
		str.append(')')
		return str.toString()
	}

	companion object {
		lateinit var labelEntries: String
		lateinit var labelPrefix: String
		lateinit var labelEntriesCheck: String
		lateinit var labelTypename: String

		@JvmStatic
		fun initStrings(reinit: Boolean) {
			if (reinit) initStrings(false)
			labelEntries = UserSummary.decodeString("")
			labelPrefix = UserSummary.decodeString("")
			labelEntriesCheck = UserSummary.decodeString("")
			labelTypename = UserSummary.decodeString("")
		}
		/**
		 * Labels are assigned once when the companion initializes, before any instance can format
		 * itself.
		 */
		init {
			initStrings(false)
		}
	}
}
