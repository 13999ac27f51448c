/*
 * Holds paging state, two optional cursors and two flags, as fragment data with value equality,
 * hashing and a text form. The text labels live in the companion and are set by initStrings when
 * its init block runs at class load.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Fragment

class PageInfo2(
        val startCursor: String?,
        val endCursor: String?,
        val hasNextPage: Boolean,
        val hasPreviousPage: Boolean
) : Fragment.Data {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PageInfo2) return false

        // The flags are compared before the cursors, but the result is the same either way because
        // all four fields must match.
        if (hasNextPage != other.hasNextPage) return false
        if (hasPreviousPage != other.hasPreviousPage) return false
        if (startCursor != other.startCursor) return false
        if (endCursor != other.endCursor) return false

        return true
    }

    /**
     * Booleans hash as 1231 for true and 1237 for false. So true, false and two null cursors give
     * ((1231*31+1237)*31)*31 = 37861478.
     */
    override fun hashCode(): Int {
        var result = hasNextPage.hashCode()
        result = 31 * result + hasPreviousPage.hashCode()
        result = 31 * result + (startCursor?.hashCode() ?: 0)
        result = 31 * result + (endCursor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "$labelOpen$hasNextPage$labelNext$hasPreviousPage$labelSeparator$startCursor$labelEnd$endCursor)"
    }

    companion object {
        lateinit var labelOpen: String
        lateinit var labelSeparator: String
        lateinit var labelNext: String
        lateinit var labelEnd: String

        // Decodes the text pieces used by toString()
        @JvmStatic
        fun initStrings(enabled: Boolean) {
            if (enabled) {
                initStrings(false)
            }
            labelOpen = IdAdapter.decryptString("")
            labelSeparator = IdAdapter.decryptString("")
            labelNext = IdAdapter.decryptString("")
            labelEnd = IdAdapter.decryptString("")
        }

        init {
            initStrings(false)
        }
    }
}
