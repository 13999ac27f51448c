/*
 * Reads and writes LeaderboardData, whose one field is an optional LeaderboardWrapper object
 * handled by OptionalNestedAdapter2.
 */
package app.graphql.adapters

import app.graphql2.LeaderboardData
import app.graphql2.LeaderboardWrapper
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Adapter for LeaderboardData.
 */
object NullableItemAdapter : Adapter<LeaderboardData> {
    // Set before any string is decoded.
    init {
        ListHolderAdapter2.stamp = 1799
    }

    /**
     * The key list has one entry, so selectName can only return 0 for a match.
     */
    val fieldNames = listOf(ListHolderAdapter2.unscramble(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardData {
        var leaderboard: LeaderboardWrapper? = null

        while (true) {
            when (reader.selectName(fieldNames)) {
                // nullable() turns a JSON null into a null value instead of calling the object
                // adapter.
                0 -> leaderboard = OptionalNestedAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no check here: a missing key and a JSON null both give a null leaderboard.
        return LeaderboardData(leaderboard)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardData) {
        writer.name(ListHolderAdapter2.unscramble(""))
        // A null leaderboard is written as an explicit JSON null under the key.
        OptionalNestedAdapter2.obj(true).nullable()
            .toJson(writer, customScalarAdapters, value.leaderboard)
    }
}
