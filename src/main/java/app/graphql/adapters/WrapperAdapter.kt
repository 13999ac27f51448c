/*
 * Converts a one-field JSON object to and from LeaderboardData7, whose single leaderboard field is
 * a nested object that may be absent or null. Both directions delegate to PossibleTypeItemAdapter
 * through the same obj(true).nullable() chain, so reading and writing treat the nested value
 * alike.
 */
package app.graphql.adapters

import app.graphql2.LeaderboardData7
import app.graphql2.NgpLeaderboardData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object WrapperAdapter : Adapter<LeaderboardData7> {
    init {
        ListHolderAdapter2.stamp = 1799
    }

    val RESPONSE_NAMES = listOf(
        ListHolderAdapter2.unscramble("\u3097\u316c\uccb6\ua5a6\ube4b\u69c6\uf1c3\ub716\u847f\uf8be\u5a99\u81bb\ud88b\ue125\u7891\uddae")
    )

    val STABILITY=8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardData7 {
        var `leaderboard`: NgpLeaderboardData? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the nested object before handing it to
                // PossibleTypeItemAdapter, which lets an adapter that calls rewind read it more
                // than once. nullable() maps a JSON null to a null leaderboard.
                0 -> `leaderboard` = PossibleTypeItemAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The leaderboard stays null when the field is missing, so no presence check is made
        // before construction.
        return LeaderboardData7(
            `leaderboard`
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardData7) {
        writer.name(ListHolderAdapter2.unscramble("\u3097\u316c\uccb6\ua5a6\ube4b\u69c6\uf1c3\ub716\u847f\uf8be\u5a99\u81bb\ud88b\ue125\u7891\uddae"))
        PossibleTypeItemAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.`leaderboard`)
    }
}
