/*
 * Parses a LeaderboardEntryWrapper in two passes over the same JSON object. The first pass pulls
 * out the typename string, then the reader is rewound and PageDataAdapter reads the entry from the
 * start. toJson writes the typename field and then lets PageDataAdapter add the entry's fields to
 * the same object.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
object ValueWithDetailsAdapter : Adapter<LeaderboardEntryWrapper> {
    val NAMES: List<String> = listOf(IdAdapter.decryptString(""))

    val FIELD_COUNT: Int = 8

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): LeaderboardEntryWrapper {
        var typename: String? = null

        while (reader.selectName(NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }

        // A missing typename throws IllegalStateException here, before the second pass begins.
        check(typename != null) { IdAdapter.decryptString("").toString() }
        // Rewinding lets PageDataAdapter see every field, including any that the typename scan
        // read or passed over.
        reader.rewind()
        val leaderboardEntry = PageDataAdapter.fromJson(reader, customScalarAdapters)

        return LeaderboardEntryWrapper(
            __typename = typename,
            leaderboardEntry = leaderboardEntry,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LeaderboardEntryWrapper
    ) {
        writer.name(IdAdapter.decryptString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No separate name is written for the entry, so its fields sit beside the typename in one
        // object.
        PageDataAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntry)
    }

}
