/*
 * Wraps a nullable ngpLeaderboard reference as Apollo query data, with equality and hash taken
 * from that field only. toString writes the load-time prefix, the reference and ')'.
 */
package app.graphql2

import com.apollographql.apollo3.api.Query

class LeaderboardData5(val ngpLeaderboard: LeaderboardRef?) : Query.Data {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LeaderboardData5) {
            return false
        }
        if (ngpLeaderboard != other.ngpLeaderboard) {
            return false
        }
        return true
    }


    override fun hashCode(): Int {
        // A null reference hashes to 0, matching equals treating two null references as equal.
        return (ngpLeaderboard?.hashCode() ?: 0)
    }


    override fun toString(): String {
        // StringBuilder.append(Object) writes "null" for a missing reference, so toString never
        // throws on null.
        return StringBuilder(toStringPrefix).append(ngpLeaderboard).append(')').toString()
    }

    companion object {

        lateinit var toStringPrefix: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(repeat: Boolean) {
            if (repeat) {
                initStrings(false)
            }
            toStringPrefix = UserSummary.decodeString("")
        }
    }
}
