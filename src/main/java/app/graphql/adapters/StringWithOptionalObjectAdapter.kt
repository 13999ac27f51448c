/*
 * Converts between a JSON object and NamedTopEntries, which pairs a required string with an
 * optional nested object. fromJson matches names by index: index 0 is read as a plain string, and
 * index 1 is read through StringWithPayloadBAdapter, wrapped in obj(true) and nullable(). toJson
 * writes both fields in the same order, writing a null nested object as a JSON null.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import app.graphql2.LeaderboardSummary
import app.graphql2.NamedTopEntries
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@StabilityInferred(parameters = 0)
internal object StringWithOptionalObjectAdapter : Adapter<NamedTopEntries> {
    init {
        // Set before any string below is decoded.
        ListHolderAdapter2.stamp = 1799
    }

    /**
     * Index 0 maps to the name string and index 1 to the nested object, matching the branches
     * below.
     */
    val RESPONSE_NAMES = listOf(ListHolderAdapter2.unscramble(""), ListHolderAdapter2.unscramble(""),
    )

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): NamedTopEntries {
        var name: String? = null
        var topEntries: LeaderboardSummary? = null

        // Each match overwrites the earlier value, and any index other than 0 or 1 ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) gives the nested adapter a buffered object it can rewind. nullable()
                // maps a JSON null to null without calling it.
                1 -> topEntries = StringWithPayloadBAdapter.obj(true).nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If the name field never appeared, name!! throws NullPointerException. A missing nested
        // object only leaves topEntries null.
        return NamedTopEntries(
            name = name!!,
            topEntries = topEntries
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NamedTopEntries,
    ) {
        writer.name(ListHolderAdapter2.unscramble(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        // The nested field is written even when topEntries is null, so it appears in the output as
        // a JSON null.
        writer.name(ListHolderAdapter2.unscramble(""))
        StringWithPayloadBAdapter.obj(true).nullable()
            .toJson(writer, customScalarAdapters, value.topEntries)
    }
}
