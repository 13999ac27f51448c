/*
 * Wraps an optional leaderboard object as Apollo Query.Data, with equality, hash and text form
 * based only on that one field. The companion is declared before the property, but its init block
 * still runs initStrings when the class loads, so prefix is set before toString uses it.
 */
package app.graphql2

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Query

@StabilityInferred(parameters = 0)
class LeaderboardData3 : Query.Data {

    companion object {
        lateinit var prefix: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(disableInline: Boolean) {
            if (disableInline) {
                initStrings(disableInline = false)
            }
            prefix = UserSummary.decodeString("")
        }
    }

    val ngpLeaderboard: LeaderboardData4?

    constructor(ngpLeaderboard: LeaderboardData4?) {
        this.ngpLeaderboard = ngpLeaderboard
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeaderboardData3) return false
        if (ngpLeaderboard != other.ngpLeaderboard) return false
        return true
    }

    override fun hashCode(): Int {
        // A null leaderboard hashes to 0, which matches equals treating two nulls as equal.
        return ngpLeaderboard?.hashCode() ?: 0
    }

    override fun toString(): String {
        return StringBuilder(prefix)
            .append(ngpLeaderboard)
            .append(')')
            .toString()
    }
}
