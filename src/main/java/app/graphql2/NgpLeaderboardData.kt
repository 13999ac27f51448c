/*
 * Pairs a type name with an optional PlayerCentricGroup leaderboard and gives the pair value
 * equality, hashing and a labelled string, whose labels the companion loads when the class
 * initialises.
 */
package app.graphql2

class NgpLeaderboardData(val typename: String, val leaderboard: PlayerCentricGroup?) {

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    else if (other !is NgpLeaderboardData) return false

    if (typename != other.typename) return false

    if (leaderboard != other.leaderboard) return false

    return true
  }

  /**
   * Multiplies the typename hash by 31, then adds the group's hash, or 0 when the group is null.
   */
  public override fun hashCode(): Int = typename.hashCode() * 31 + (leaderboard?.hashCode() ?: 0)

  public override fun toString(): String = prefix + typename + suffix + leaderboard + ')'

  companion object {
    private lateinit var prefix: String

    private lateinit var suffix: String

    init {
      initStrings(initial = false)
    }

    private fun initStrings(initial: Boolean): Unit {
      if (initial) {
        initStrings(initial = false)
      }
      prefix = UserSummary.decodeString("")
      suffix = UserSummary.decodeString("")
    }
  }
}
