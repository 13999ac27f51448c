/*
 * Pairs a type name with an optional named leaderboard; equality and hashing cover both fields,
 * and toString passes a null leaderboard to StringBuilder.append, which writes it as "null".
 */
package app.graphql2

class LeaderboardData4(
	val typename: String,
	val leaderboard: NamedTopEntries?,
) {
	override fun equals(other: Any?): Boolean {
		if(this === other) return true
		if(other !is LeaderboardData4) return false
		other as LeaderboardData4

		if(typename != other.typename) return false
		if(leaderboard != other.leaderboard) return false

		return true
	}

	override fun hashCode(): Int {
		var result = typename.hashCode()
		// The hash folds in the type name first, then the leaderboard or 0 when it is absent,
		// multiplying by 31 between steps.
		result = 31 * result + (leaderboard?.hashCode() ?: 0)

		return result
	}

	override fun toString(): String = StringBuilder(openPrefix).append(typename).append(fieldSeparator)
		.append(leaderboard).append(')').toString()

	companion object {
		lateinit var openPrefix: String
		lateinit var fieldSeparator: String
		lateinit var typenameNullMessage: String

		init {
			initStrings(false)
		}

		fun initStrings(overrideInit: Boolean) {
			if(overrideInit) {
				initStrings(false)
			}

			openPrefix = UserSummary.decodeString("")
			fieldSeparator = UserSummary.decodeString("")
			typenameNullMessage = UserSummary.decodeString("")
		}
	}
}
