/*
 * Pairs a GraphQL type name with an item fragment for one edge. Equality needs both fields equal,
 * and the hash and text form combine them in the order typename, then edge. The companion decodes
 * the prefix, separator and message strings when the class loads.
 */
package app.graphql2

import app.graphql.data.ItemFragment

class PinotSectionEdge(
    val typename: String,
    val edge: ItemFragment
) {

    override fun toString(): String {
        // Output shape is prefix, typename, separator, edge, ')'.
        return StringBuilder(prefix)
            .append(typename)
            .append(separator)
            .append(edge)
            .append(')')
            .toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PinotSectionEdge) return false
        if (typename != other.typename) return false
        if (edge != other.edge) return false
        return true
    }

    override fun hashCode(): Int {
        var ret = typename.hashCode()
        // With a typename hash of 10 and an edge hash of 2, this yields 31*10+2 = 312.
        ret = 31 * ret + edge.hashCode()
        return ret
    }

    companion object {
        lateinit var separator: String

        lateinit var typenameMessage: String
        lateinit var prefix: String
        lateinit var edgeMessage: String

        init {
            initStrings(false)
        }

        // Decodes the text used by toString() and the parameter checks
        @JvmStatic
        fun initStrings(invoke: Boolean) {
            if (invoke) {

                initStrings(false)
            }
            separator = UserSummary.decodeString("")
            typenameMessage = UserSummary.decodeString("")
            prefix = UserSummary.decodeString("")
            edgeMessage = UserSummary.decodeString("")
        }
    }
}
