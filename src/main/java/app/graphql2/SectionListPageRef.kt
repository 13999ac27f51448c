/*
 * Pairs a typename with an optional ThreeFieldData page. Equality and hashing use both fields, and
 * toString joins them with a prefix and a separator that the companion assigns once at class
 * initialization.
 */
package app.graphql2

import app.graphql.data.ThreeFieldData

class SectionListPageRef(val typename: String, val sectionListPage: ThreeFieldData?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SectionListPageRef) return false

        if (typename != other.typename) return false
        if (sectionListPage != other.sectionListPage) return false

        return true
    }

    override fun hashCode(): Int {
        var hash = typename.hashCode()
        // A missing page adds 0, so refs that share a typename and have no page hash and compare
        // the same.
        hash = 31 * hash + (sectionListPage?.hashCode() ?: 0)
        return hash
    }

    override fun toString(): String {
        return prefixText +
                typename +
                separatorText +
                sectionListPage +
                ')'
    }

    companion object {
        lateinit var prefixText: String

        lateinit var separatorText: String

        lateinit var nullTypenameMessage: String

        /**
         * Assigns the labels before any instance exists, so the lateinit reads in toString cannot
         * fail.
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
