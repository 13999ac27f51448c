/*
 * Decodes LeaderboardEntries from an object that holds a typename plus the fields
 * SectionListAdapter reads, and encodes it back. The entries are read after the rewind without any
 * typename check, so every object handled here must carry them. On writing, the entries follow the
 * typename inside one object.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import app.graphql.data.SectionListAdapter
import app.graphql2.LeaderboardEntries
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
object StringRefAdapter : Adapter<LeaderboardEntries> {
    private val RESPONSE_NAMES: List<String> = listOf(
        ""
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): LeaderboardEntries {
        var typename: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A missing typename throws IllegalStateException before the entries are read.
        val typename0 = typename ?: throw IllegalStateException(
            ""
        )
        // Moves back to the object's start so that SectionListAdapter reads every field, not just
        // those after the typename.
        reader.rewind()

        val entries = SectionListAdapter.fromJson(reader, customScalarAdapters)
    
        return LeaderboardEntries(
            typename = typename0,
            entries = entries,
        )
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardEntries) {
        
        writer.name("")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        // The entries are written into the same object with no name of their own, right after the
        // typename, which mirrors how fromJson reads them.
        SectionListAdapter.toJson(writer, customScalarAdapters, value.entries)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardEntries) {
        writeValue(writer, customScalarAdapters, value)
    }
}
