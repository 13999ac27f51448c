/*
 * Query.Data result holding the previous leaderboard occurrence, which may be null; equality, hash
 * and text form all follow that single field.
 */
package app.graphql2

import com.apollographql.apollo3.api.Query

class LeaderboardData2(
  val ngpLeaderboard_previousOccurrence: LeaderboardAltWrapper?
) : Query.Data {
  companion object {
    lateinit var toStringPrefix: String

    init {
      initStrings(false)
    }

    @JvmStatic
    fun initStrings(reinit: Boolean) {
      if (reinit) {
        initStrings(false)
      }
      toStringPrefix = UserSummary.decodeString("")
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LeaderboardData2) return false
    return ngpLeaderboard_previousOccurrence == other.ngpLeaderboard_previousOccurrence
  }

  /**
   * A null occurrence hashes to 0, so two empty results are equal and share that hash.
   */
  override fun hashCode(): Int = ngpLeaderboard_previousOccurrence?.hashCode() ?: 0

  override fun toString(): String = StringBuilder(toStringPrefix).append(ngpLeaderboard_previousOccurrence)
    .append(')').toString()
}
