/*
 * Holds a nullable list of nullable Game items as Apollo query data. Equality and hash follow the
 * list. toString hands a builder seeded with the companion's prefix to ListCodec.appendList, which
 * writes the list and the closing parenthesis.
 */
package app.graphql2

import app.format.ListCodec
import com.apollographql.apollo3.api.Query
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery.Game

class GameListData(val games: List<Game?>?) : Query.Data {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GameListData) {
            return false
        }
        if (games != other.games) {
            return false
        }
        return true
    }


    override fun hashCode(): Int {
        // List equality and hash depend on element order, so the same games in a different order
        // give unequal holders.
        return (games?.hashCode() ?: 0)
    }


    override fun toString(): String {
        return ListCodec.appendList(StringBuilder(toStringPrefix), games, ')')
    }

    companion object {

        lateinit var toStringPrefix: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(repeat: Boolean) {
            if (repeat) {
                initStrings(false)
            }
            toStringPrefix = UserSummary.decodeString("")
        }
    }
}
