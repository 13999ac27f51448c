/*
 * Pairs a typename string with an optional NamedPlayerEntries leaderboard. Equality and hashing
 * use both fields, and toString joins them with labels that the companion assigns once at class
 * initialization.
 */
package app.graphql2

class LeaderboardRef2(val typename: String, val leaderboard: NamedPlayerEntries?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeaderboardRef2) return false

        if (typename != other.typename) return false
        if (leaderboard != other.leaderboard) return false

        return true
    }

    override fun hashCode(): Int {
        var hash = typename.hashCode()
        // A null leaderboard adds 0. For example, two refs with the same typename and no
        // leaderboard get equal hashes and also compare equal.
        hash = 31 * hash + (leaderboard?.hashCode() ?: 0)
        return hash
    }

    override fun toString(): String {
        return prefixText +
                typename +
                separatorText +
                leaderboard +
                ')'
    }

    companion object {
        lateinit var prefixText: String

        lateinit var separatorText: String

        lateinit var nullTypenameMessage: String

        /**
         * Sets the labels before any instance exists, so toString never reads an unassigned
         * lateinit.
         */
        init {
            val _new = false
            initStrings(_new)
        }

        fun initStrings(nolog: Boolean) {
            if (nolog) {
                initStrings(false)
            }
            prefixText = UserSummary.decodeString("");
            separatorText = UserSummary.decodeString("");
            nullTypenameMessage = UserSummary.decodeString("");
        }
    }
}
