/*
 * Carries the nullable ngpLeaderboard field as query data; equals and hashCode come from the data
 * class, while toString uses a prefix set at class load.
 */
package app.graphql2

import com.apollographql.apollo3.api.Query

data class LeaderboardData6 (
    val ngpLeaderboard: LeaderboardResult?
) : Query.Data {
    override fun toString(): String = "$toStringPrefix$ngpLeaderboard)"

    companion object {
        lateinit var toStringPrefix: String

        fun initStrings(updateObsolete: Boolean) {
            if (updateObsolete) initStrings(false)
            toStringPrefix = UserSummary.decodeString("")
        }

        init {
            initStrings(false)
        }
    }
}
