/*
 * Holds a GraphQL type name and an optional leaderboard entry fragment, treating two items as
 * equal only when both fields match.
 */
package app.graphql2

import app.graphql.data.ValuedFragmentData

public class LeaderboardItem(
    public val __typename: String, 
    public val leaderboardEntry: ValuedFragmentData?
) {

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LeaderboardItem) return false
      if (__typename != other.__typename) return false
      if (leaderboardEntry != other.leaderboardEntry) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      // A null leaderboardEntry contributes 0; with a type-name hash of 3 the result is 31*3 = 93,
      // the same as for an entry whose own hash is 0.
      result = 31 * result + (leaderboardEntry?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String =
        """${prefixText}${__typename}$separatorText$leaderboardEntry)"""

    public companion object {
        // Labels used by toString()
        private val prefixText: String = UserSummary.decodeString("")
        private val separatorText: String = UserSummary.decodeString("")
    }
}
