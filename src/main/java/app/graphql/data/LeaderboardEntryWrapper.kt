/*
 * Carries a __typename with a required leaderboard entry fragment and provides value equality,
 * hashing and a readable toString over those two fields. toString depends on companion strings
 * assigned in the companion's init, so they are set before any instance exists.
 */
package app.graphql.data

class LeaderboardEntryWrapper(
    val __typename: String,
    val leaderboardEntry: ValuedFragmentData,
) {
    override fun equals(other: Any?): Boolean {
        // Identity is checked first as a shortcut, then the type, then __typename and the entry in
        // turn; any mismatch returns false at once.
        if (this === other) return true
        if (other !is LeaderboardEntryWrapper) return false
        if (__typename != other.__typename) return false
        if (leaderboardEntry != other.leaderboardEntry) return false
        return true
    }

    override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = 31 * result + leaderboardEntry.hashCode()
        return result
    }

    override fun toString(): String = buildString {
        append(toStringPrefix)
        append(__typename)
        append(toStringSeparator)
        append(leaderboardEntry)
        append(')')
    }


    companion object {
        private lateinit var leaderboardEntryName: String
        private lateinit var typenameName: String
        private lateinit var toStringPrefix: String
        private lateinit var toStringSeparator: String

        init {
            initStrings(false)
        }

        private fun initStrings(reinit: Boolean) {
            if (reinit) {
                initStrings(false)
            }
            leaderboardEntryName = IdAdapter.decryptString("");
            typenameName = IdAdapter.decryptString("");
            toStringPrefix = IdAdapter.decryptString("");
            toStringSeparator = IdAdapter.decryptString("");

        }
    }}
