/*
 * Holds the data of a GraphQL query response: one optional leaderboard wrapper, which drives
 * equality and hashing and is printed between the decoded prefix and ')'.
 */
package app.graphql2

import com.apollographql.apollo3.api.Query

class LeaderboardData(
    val leaderboard: LeaderboardWrapper?
) : Query.Data {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeaderboardData) return false

        if (leaderboard != other.leaderboard) return false

        return true
    }

    override fun hashCode(): Int {
        return leaderboard?.hashCode() ?: 0
    }

    override fun toString(): String {
        // A null leaderboard is written as the text null, because StringBuilder.append(Object)
        // prints null for a null reference.
        return StringBuilder(prefix)
            .append(leaderboard)
            .append(')')
            .toString()
    }

    companion object {
        lateinit var prefix: String

        init {
            initStrings(false)
        }

        // Decodes the text used by toString()
        @JvmStatic
        fun initStrings(invoke: Boolean) {
            if (invoke) {

                initStrings(false)
            }
            prefix = UserSummary.decodeString("")
        }
    }
}
