/*
 * Pairs a GraphQL __typename with an optional PaginatedSection. Both fields decide equality and
 * hash, and toString prints them between labels decoded once by the companion at class load.
 */
package app.graphql2

class NgpLeaderboardHolder(
  val __typename: String,
  val onNGPLeaderboard: PaginatedSection?,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is NgpLeaderboardHolder) {
      return false
    }
    if (__typename != other.__typename) {
      return false
    }
    if (onNGPLeaderboard != other.onNGPLeaderboard) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    // A null section contributes 0, leaving 31 times the typename hash.
    result = 31 * result + onNGPLeaderboard.hashCode()
    return result
  }

  override fun toString(): String = toStringHead + this.__typename + toStringMiddle + this.onNGPLeaderboard + ")"

  companion object {
    lateinit var toStringHead: String

    lateinit var toStringMiddle: String

    lateinit var checkNameMessage: String

    /**
     * The labels are lateinit, so this must run before any toString call or that call throws.
     */
    init {
      initStrings(false)
    }

    @JvmStatic
    fun initStrings(reinit: Boolean) {
      if (reinit) {
        initStrings(false)
      }
      toStringHead = UserSummary.decodeString("")
      toStringMiddle = UserSummary.decodeString("")
      checkNameMessage = UserSummary.decodeString("")
    }
  }
}
