/*
 * Apollo query result carrying one optional leaderboard reference for a previous occurrence, equal
 * and hashed by that field and printed between a decoded label and ')'.
 */
package app.graphql2

import com.apollographql.apollo3.api.Query

class LeaderboardOccurrenceData(
  val ngpLeaderboard_previousOccurrence: LeaderboardRef2?
) : Query.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LeaderboardOccurrenceData) return false
    if (ngpLeaderboard_previousOccurrence != other.ngpLeaderboard_previousOccurrence) return false
    return true
  }

  override fun hashCode(): Int {
    var result = 0
    // When the reference is null, the hash is 0.
    result = 31 * result + ngpLeaderboard_previousOccurrence.hashCode()
    return result
  }

  override fun toString(): String {
    val sb = StringBuilder(leaderboardPrefix)
    // A null reference is appended as the text null.
    sb.append(ngpLeaderboard_previousOccurrence)
    sb.append(')')
    return sb.toString()
  }


  companion object {
    lateinit var leaderboardPrefix: String

    init { initStrings(false) }

    @JvmStatic
    fun initStrings(recursive: Boolean) {
      if (recursive) initStrings(false)
      leaderboardPrefix = UserSummary.decodeString("")
    }
  }
}
