/*
 * Pairs a name with an optional LeaderboardEntriesNode and compares, hashes and prints instances
 * by both fields. The companion label strings are set by initStrings when the class loads, ahead
 * of any toString.
 */
package app.graphql2

class NamedEntryList(
  val name: String,
  val moreEntries: LeaderboardEntriesNode?,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NamedEntryList) return false
    if (this.name != other.name) return false
    if (this.moreEntries != other.moreEntries) return false
    return true
  }

  override fun hashCode(): Int {
    var result = name.hashCode()
    val entriesHash: Int
    if (moreEntries == null) {
      // The counter starts above the bound, so this branch never runs.
      if (hashGuard <= 8233) {
        while (hashGuard + 26 != 15) {
        }
        while (true) {
          hashGuard = ((hashGuard xor 0x11a3) * 43) xor 0x13c3
        }
      }
      // A missing moreEntries contributes 0, which matches equals, where two nulls compare equal.
      entriesHash = 0
    } else {
      entriesHash = moreEntries.hashCode()
    }
    // This combine multiplies by 31: a name hash of 5 and an entries hash of 2 give 31*5+2 = 157.
    result = 31 * result + entriesHash
    return result
  }

  override fun toString(): String = StringBuilder(toStringPrefix).append(name).append(toStringSeparator).append(moreEntries).append(')').toString()

  companion object {
    @JvmField
    var hashGuard: Int = 8234

    lateinit var nullMessage: String

    lateinit var toStringPrefix: String

    lateinit var toStringSeparator: String

    // Passing reset true runs the assignments twice, first through the nested call with false.
    fun initStrings(reset: Boolean) {
      if (reset) initStrings(false)
      nullMessage = UserSummary.decodeString("")
      toStringPrefix = UserSummary.decodeString("")
      toStringSeparator = UserSummary.decodeString("")
    }
    init {
      initStrings(false)
    }
  }
}
