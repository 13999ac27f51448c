/*
 * Wraps one optional previous-occurrence leaderboard reference. fromJson reads it through
 * NullableFragmentDataAdapter behind a buffered obj() and nullable(), and toJson writes that
 * single name and value back.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql2.LeaderboardOccurrenceData
import app.graphql2.LeaderboardRef2

@StabilityInferred(parameters = 0)
object NullableObjectWrapperAdapter2 : Adapter<LeaderboardOccurrenceData> {
    init {
        ListHolderAdapter2.stamp = 1799
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): LeaderboardOccurrenceData {
        var value: LeaderboardRef2? = null
        // NAMES holds one entry, so only index 0 continues the loop. A missing field leaves value
        // null, and a repeated one keeps the last value read.
        while (reader.selectName(NAMES) == 0) {
            value = NullableFragmentDataAdapter.obj(
                buffered = true).nullable().fromJson(reader, customScalarAdapters)
        }
        return LeaderboardOccurrenceData(value)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LeaderboardOccurrenceData,
    ) {
        writer.name(ListHolderAdapter2.unscramble(""))
        // Mirrors the read path's buffered, nullable wrapper, so a null reference is written as
        // JSON null.
        NullableFragmentDataAdapter.obj(
            buffered = true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard_previousOccurrence)
    }

    val NAMES = listOf(ListHolderAdapter2.unscramble(""))
}
