/*
 * Holds the achievement unlock results as Apollo Mutation.Data, with equality and hash taken from
 * that list alone. The companion fills its label strings on class load, before any toString reads
 * them.
 */
package app.graphql2

import app.format.ListCodec
import com.apollographql.apollo3.api.Mutation

class AchievementUnlockData(
  val ngpAchievement_unlock: List<AchievementUnlockResult>,
) : Mutation.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AchievementUnlockData) return false
    if (this.ngpAchievement_unlock != other.ngpAchievement_unlock) return false
    return true
  }

  override fun hashCode(): Int = ngpAchievement_unlock.hashCode()

  override fun toString(): String = ListCodec.appendList(StringBuilder(toStringPrefix), ngpAchievement_unlock, ')')

  companion object {
    lateinit var nullMessage: String

    lateinit var toStringPrefix: String

    // With reset true the assignments run twice, first through the nested call.
    fun initStrings(reset: Boolean) {
      if (reset) initStrings(false)
      nullMessage = UserSummary.decodeString("")
      toStringPrefix = UserSummary.decodeString("")
    }
    init {
      initStrings(false)
    }
  }
}
