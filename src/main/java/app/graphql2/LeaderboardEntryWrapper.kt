/*
 * Pairs a GraphQL __typename with an optional ValuedFragmentData entry, treating two wrappers as
 * equal only when both match. Hashing follows the same two fields, and toString prints them
 * between labels that the companion decodes once at class load.
 */
package app.graphql2

import app.graphql.data.ValuedFragmentData

class LeaderboardEntryWrapper(
  val __typename: String,
  val leaderboardEntry: ValuedFragmentData?,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is LeaderboardEntryWrapper) {
      return false
    }
    if (__typename != other.__typename) {
      return false
    }
    if (leaderboardEntry != other.leaderboardEntry) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    // A null entry adds 0, leaving the hash as 31 times the typename hash.
    result = 31 * result + leaderboardEntry.hashCode()
    return result
  }

  override fun toString(): String = toStringHead + this.__typename + toStringMiddle + this.leaderboardEntry + ")"

  companion object {
    lateinit var toStringHead: String

    lateinit var toStringMiddle: String

    lateinit var checkNameMessage: String

    /**
     * Must finish before any toString call, since reading an unset lateinit label throws.
     */
    init {
      initStrings(false)
    }

    @JvmStatic
    fun initStrings(reinit: Boolean) {
      if (reinit) {
        initStrings(false)
      }
      toStringMiddle = UserSummary.decodeString("")
      checkNameMessage = UserSummary.decodeString("")
      toStringHead = UserSummary.decodeString("")
    }
  }
}
