/*
 * Wraps the optional ngpStat result as Apollo Query.Data. Equality and hashing use only that
 * field, and the text form puts a companion label before it.
 */
package app.graphql2

import com.apollographql.apollo3.api.Query

class AggregatedStatData(val ngpStat: AggregatedStatItem?) : Query.Data {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AggregatedStatData) return false

        if (ngpStat != other.ngpStat) return false

        return true
    }

    override fun hashCode(): Int {
        // A null ngpStat hashes to 0, which matches equals, because two null results compare
        // equal.
        return ngpStat?.hashCode() ?: 0
    }

    override fun toString(): String {
        return prefix +
                ngpStat +
                ')'
    }

    companion object {
        lateinit var prefix: String

        init {
            val _new = false
            initStrings(_new)
        }

        fun initStrings(nolog: Boolean) {
            if (nolog) {
                initStrings(false)
            }
            prefix = UserSummary.decodeString("");
        }
    }
}
