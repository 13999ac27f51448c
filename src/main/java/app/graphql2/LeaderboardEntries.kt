/*
 * Pairs a GraphQL type name with a list fragment of entries to form a value object whose equality,
 * hash and text form combine both fields in declaration order. The companion decodes the prefix,
 * separator and message strings once, when the class loads.
 */
package app.graphql2

import app.graphql.data.ListFragment

class LeaderboardEntries(
    val typename: String,
    val entries: ListFragment
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeaderboardEntries) return false

        if (typename != other.typename) return false
        if (entries != other.entries) return false

        return true
    }

    override fun hashCode(): Int {
        var result = typename.hashCode()
        // Standard 31-multiplier combination: if typename hashes to 2 and entries to 5, the result
        // is 31*2+5 = 67.
        result = 31 * result + entries.hashCode()
        return result
    }


    override fun toString(): String {
        // Output layout is prefix, typename, separator, entries, ')'.
        return StringBuilder(prefix)
            .append(typename)
            .append(separator)
            .append(entries)
            .append(')')
            .toString()
    }

    companion object {
        lateinit var prefix: String
        lateinit var typenameMessage: String
        lateinit var separator: String
        lateinit var entriesMessage: String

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
            typenameMessage = UserSummary.decodeString("")
            separator = UserSummary.decodeString("")
            entriesMessage = UserSummary.decodeString("")
        }
    }
}
