/*
 * Holds the achievements list from a query result as Apollo Query.Data; equals and hashCode use
 * only the list, so two instances match when their lists hold equal items in the same order.
 */
package app.graphql2

import app.format.ListCodec
import com.apollographql.apollo3.api.Query

class AchievementsData(
  val ngpAchievements: List<AchievementWrapper>
) : Query.Data {
  companion object {
    lateinit var toStringPrefix: String

    lateinit var messageText: String

    /**
     * Fills the lateinit strings when the companion loads, so toString never reads an unset one.
     */
    init {
      initStrings(false)
    }

    @JvmStatic
    fun initStrings(reinit: Boolean) {
      if (reinit) {
        initStrings(false)
      }
      toStringPrefix = UserSummary.decodeString("")
      messageText = UserSummary.decodeString("")
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AchievementsData) return false
    return ngpAchievements == other.ngpAchievements
  }

  override fun hashCode(): Int = ngpAchievements.hashCode()

  override fun toString(): String =
    ListCodec.appendList(StringBuilder(toStringPrefix), ngpAchievements, ')')
}
