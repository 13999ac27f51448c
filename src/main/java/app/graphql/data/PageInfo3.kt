/*
 * Holds a next-page flag and an optional end cursor. toString joins a prefix, the flag and a
 * separator, then passes the nullable cursor and a closing ')' to ToStringHelper.
 */
package app.graphql.data

import text.ToStringHelper

data class PageInfo3(val hasNextPage: Boolean, val endCursor: String?) {
    companion object {
        lateinit var separator: String
        lateinit var prefix: String

        init {
            initConstants(false)
        }

        @JvmStatic
        fun initConstants(fallback: Boolean) {
            // With true, the false path runs first and the same two fields are then assigned
            // again, ending in the same state.
            if (fallback) {
                initConstants(false)
            }
            separator = IdAdapter.decryptString("")
            prefix = IdAdapter.decryptString("")
        }
    }

    override fun toString(): String {
        return ToStringHelper.appendAndClose(StringBuilder(prefix).append(hasNextPage).append(separator), endCursor, ')')
    }
}
