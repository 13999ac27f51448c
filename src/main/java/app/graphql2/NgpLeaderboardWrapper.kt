/*
 * Wraps an optional leaderboard entry together with the GraphQL type name it came with. toString
 * builds its text from prefixText and suffixText around the two fields. equals and hashCode
 * compare and combine both fields in declaration order.
 */
package app.graphql2

class NgpLeaderboardWrapper(
  val __typename: String,
  val onNGPLeaderboard: EntryListItem?,
) {
  override fun toString(): String {
    val sb = StringBuilder(prefixText)
    sb.append(__typename)
    sb.append(suffixText)
    sb.append(onNGPLeaderboard)
    sb.append(')')
    return sb.toString()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpLeaderboardWrapper) return false
    if (__typename != other.__typename) return false
    if (onNGPLeaderboard != other.onNGPLeaderboard) return false
    return true
  }

  override fun hashCode(): Int {
    var result = 0
    result = 31 * result + (__typename.hashCode())
    // A missing entry adds 0, so the hash is then 31 * __typename.hashCode().
    result = 31 * result + (onNGPLeaderboard?.hashCode() ?: 0)
    return result
  }

  companion object {
    lateinit var prefixText: String

    lateinit var typenameLabel: String

    lateinit var suffixText: String

    /**
     * Runs when the companion initializes, so the lateinit strings are set before toString reads
     * them.
     */
    init {
      initStrings()
    }

    @JvmStatic
    fun initStrings(resetting: Boolean = false) {
      if (resetting) initStrings(false)
      prefixText = UserSummary.decodeString("")
      typenameLabel = UserSummary.decodeString("")
      suffixText = UserSummary.decodeString("")
    }
  }
}
