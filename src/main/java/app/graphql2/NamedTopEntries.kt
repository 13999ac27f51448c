/*
 * Pairs a non-null name with nullable topEntries. Both fields decide equality and are combined for
 * the hash. toString joins the prefix, the name, a separator and the entries, then ')'. All three
 * strings are set by initStrings when the class loads.
 */
package app.graphql2

class NamedTopEntries(val name: String, val topEntries: LeaderboardSummary?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NamedTopEntries) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (topEntries != other.topEntries) {
            return false
        }
        return true
    }


    override fun hashCode(): Int {
        // 31-multiplier combine, so field order matters. For example, a name hashing to 2 with
        // null topEntries gives 31*2+0 = 62.
        return 31 * name.hashCode() + (topEntries?.hashCode() ?: 0)
    }


    override fun toString(): String {
        // A null topEntries prints as "null" through StringBuilder.append(Object).
        return StringBuilder(toStringPrefix).append(name).append(toStringSeparatorA).append(topEntries).append(')').toString()
    }

    companion object {

        lateinit var nullMessage: String

        lateinit var toStringSeparatorA: String

        lateinit var toStringPrefix: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(repeat: Boolean) {
            if (repeat) {
                initStrings(false)
            }
            nullMessage = UserSummary.decodeString("")
            toStringSeparatorA = UserSummary.decodeString("")
            toStringPrefix = UserSummary.decodeString("")
        }
    }
}
