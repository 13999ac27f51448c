/*
 * Wraps the nullable leaderboard data of a Query. toString prints it after a prefix that the
 * companion decodes once, when the class is first initialized.
 */
package app.graphql2

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Query

@StabilityInferred(parameters = 0) data class LeaderboardData7(
  val leaderboard: NgpLeaderboardData?
) : Query.Data {
  override fun toString(): String = "$prefix$leaderboard)"

  companion object {
    lateinit var prefix: String

    init {
      initStrings(encrypted = false)
    }

    fun initStrings(encrypted: Boolean) {
      if (encrypted) {
        return initStrings(encrypted = false)
      }
      prefix = UserSummary.decodeString("")
    }
  }
}
