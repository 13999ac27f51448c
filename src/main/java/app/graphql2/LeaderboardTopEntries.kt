/*
 * Represents a top-entries block as a GraphQL type name plus a list fragment. Equality requires
 * both fields to match and the hash mixes them, so instances behave consistently as map keys or
 * set members. The text pieces for toString come from the companion, which decodes them when the
 * class loads.
 */
package app.graphql2

import app.graphql.data.ListFragment

class LeaderboardTopEntries(
    val typename: String,
    val entries: ListFragment
) {
    override fun toString(): String {
        return StringBuilder(prefix)
            .append(typename)
            .append(separator)
            .append(entries)
            .append(')')
            .toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeaderboardTopEntries) return false
        if (typename != other.typename) return false
        if (entries != other.entries) return false
        return true
    }

    override fun hashCode(): Int {
        var ret = typename.hashCode()
        // Mixes entries in after the type name: hashes 1 and 4 give 31*1+4 = 35, while swapped
        // hashes give 31*4+1 = 125, so field order matters.
        ret = 31 * ret + entries.hashCode()
        return ret
    }

    companion object {
        lateinit var prefix: String
        lateinit var entriesMessage: String
        lateinit var typenameMessage: String
        lateinit var separator: String

        init {
            initStrings(false)
        }

        // Decodes the text used by toString() and the parameter checks
        @JvmStatic
        fun initStrings(invoke: Boolean) {
            if (invoke) {

                initStrings(false)
            }
            prefix = UserSummary.decodeString("")
            entriesMessage = UserSummary.decodeString("")
            typenameMessage = UserSummary.decodeString("")
            separator = UserSummary.decodeString("")
        }
    }
}
