/*
 * Pairs a required name with an optional LeaderboardSummary, giving value equality and hashing
 * over both so equal entries match in sets and maps.
 */
package app.graphql2

public class EntryListItem(
    public val name: String, 
    public val moreEntries: LeaderboardSummary?
) {

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is EntryListItem) return false
      if (name != other.name) return false
      if (moreEntries != other.moreEntries) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = name.hashCode()
      // A missing moreEntries counts as 0, so an entry without it hashes to 31 times the name's
      // hash.
      result = 31 * result + (moreEntries?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String = 
        """${prefixText}$name$separatorText$moreEntries)"""

    public companion object {
        // Labels used by toString()
        private val prefixText: String = UserSummary.decodeString("")
        private val separatorText: String = UserSummary.decodeString("")
    }
}
