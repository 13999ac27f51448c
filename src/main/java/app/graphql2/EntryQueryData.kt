/*
 * Holds the nullable leaderboard of a query response. It gives that value equality, a matching
 * hash, and a printed form that starts with a label the companion loads once.
 */
package app.graphql2

import com.apollographql.apollo3.api.Query

class EntryQueryData(
    val leaderboard: LeaderboardResult3?,
) : Query.Data {

    companion object {

        lateinit var leaderboardLabel: String


        /**
         * This block runs when the class is first loaded, so leaderboardLabel is set before any
         * toString call reads it.
         */
        init {initStrings()}
    
        fun initStrings(reinit: Boolean = false) {
            if (reinit) initStrings(false)
            leaderboardLabel = UserSummary.decodeString("")
    
        }
    
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EntryQueryData) return false
        if (leaderboard != other.leaderboard) return false
        return true
    }

    override fun hashCode(): Int {
        // A null leaderboard hashes to 0, in step with equals.
        return leaderboard?.hashCode() ?: 0
    }

    override fun toString(): String = StringBuilder(
        leaderboardLabel).append(leaderboard).append(')'
    ).toString()

}
