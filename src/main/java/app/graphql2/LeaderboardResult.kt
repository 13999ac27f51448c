/*
 * Wraps a typename together with an optional leaderboard entry, giving the pair value equality, a
 * matching hash and a labelled toString. The label strings live in companion lateinit fields that
 * class loading fills through initStrings, so toString works from the first instance on.
 */
package app.graphql2

class LeaderboardResult(
  val __typename: String,
  val onNGPLeaderboard: TournamentEntry?,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LeaderboardResult) return false
    if (this.__typename != other.__typename) return false
    if (this.onNGPLeaderboard != other.onNGPLeaderboard) return false
    return true
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    // A null entry adds 0, so a typename hash of 7 gives 31*7 = 217.
    result = 31 * result + (onNGPLeaderboard?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = StringBuilder(toStringPrefix).append(__typename).append(toStringSeparator).append(onNGPLeaderboard).append(')').toString()

  companion object {
    lateinit var toStringSeparator: String

    lateinit var toStringPrefix: String

    lateinit var nullMessage: String

    fun initStrings(reset: Boolean) {
      if (reset) initStrings(false)
      toStringSeparator = UserSummary.decodeString("")
      toStringPrefix = UserSummary.decodeString("")
      nullMessage = UserSummary.decodeString("")
    }
    init {
      initStrings(false)
    }
  }
}
