/*
 * Pairs a section name with an optional LeaderboardFragment of further entries. Both fields drive
 * equality and hash, and toString prints them between companion labels that
 * UserSummary.decodeString fills when the class loads.
 */
package app.graphql2

class PaginatedSection(
  val name: String,
  val moreEntries: LeaderboardFragment?,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is PaginatedSection) {
      return false
    }
    if (name != other.name) {
      return false
    }
    if (moreEntries != other.moreEntries) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = name.hashCode()
    // A null moreEntries adds 0, so the hash is then 31 times the name hash.
    result = 31 * result + moreEntries.hashCode()
    return result
  }

  override fun toString(): String = toStringHead + this.name + toStringMiddle + this.moreEntries + ")"

  companion object {
    lateinit var toStringHead: String

    lateinit var toStringMiddle: String

    lateinit var checkNameMessage: String

    /**
     * Sets the lateinit labels at class load so toString never meets one unset.
     */
    init {
      initStrings(false)
    }

    @JvmStatic
    fun initStrings(reinit: Boolean) {
      if (reinit) {
        initStrings(false)
      }
      checkNameMessage = UserSummary.decodeString("")
      toStringHead = UserSummary.decodeString("")
      toStringMiddle = UserSummary.decodeString("")
    }
  }
}
