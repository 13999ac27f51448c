/*
 * Converts a LeaderboardData6 to and from JSON through one field, whose value is an optional
 * object read and written by ConditionalItemAdapter2. ListHolderAdapter2's shared state is set in
 * init before the field name is resolved and cached in RESPONSE_NAMES.
 */
package app.graphql.adapters

import app.graphql2.LeaderboardData6
import app.graphql2.LeaderboardResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** LeaderboardData6 adapter. */
object OptionalNestedAdapter3 : Adapter<LeaderboardData6> {
    init {
        // Set before the names below are read.
        ListHolderAdapter2.stamp = 1799
    }

    val RESPONSE_NAMES = listOf(ListHolderAdapter2.unscramble(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardData6 {
        var value: LeaderboardResult? = null
        // A missing field leaves value null, so fromJson never fails on absence. It returns
        // LeaderboardData6(null) instead.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // The nested object is read through a buffered object wrapper, and nullable() maps a
            // JSON null to null.
            value = ConditionalItemAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
        }
        return LeaderboardData6(value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardData6) {
        // The field name is written even when ngpLeaderboard is null, so the output carries an
        // explicit JSON null.
        writer.name(ListHolderAdapter2.unscramble(""))
        ConditionalItemAdapter2.obj(true).nullable()
            .toJson(writer, customScalarAdapters, value.ngpLeaderboard)
    }
}
