/*
 * Wraps one optional leaderboard object. fromJson reads it through FragmentDataAdapter behind a
 * buffered obj() and nullable(), and toJson writes the one name and value back using the same
 * wrapper.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql2.EntryQueryData
import app.graphql2.LeaderboardResult3

@StabilityInferred(parameters = 0)
object ObjectWrapperAdapter3 : Adapter<EntryQueryData> {
    init {
        ListHolderAdapter2.stamp = 1799
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): EntryQueryData {
        var leaderboard: LeaderboardResult3? = null
        // The single NAMES entry is index 0, so any other result ends the loop; a missing field
        // leaves leaderboard null, and a repeated one keeps the last value.
        while (reader.selectName(NAMES) == 0) {
            leaderboard = FragmentDataAdapter.obj(
                buffered = true).nullable().fromJson(reader, customScalarAdapters)
        }
        return EntryQueryData(leaderboard)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: EntryQueryData,
    ) {
        writer.name(ListHolderAdapter2.unscramble(""))
        // Writes JSON null when leaderboard is null, so the key is always present.
        FragmentDataAdapter.obj(buffered = true).nullable().toJson(writer, customScalarAdapters,
            value.leaderboard)
    }

    val NAMES = listOf(ListHolderAdapter2.unscramble(""))
}
