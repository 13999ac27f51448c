/*
 * Reads and writes a CollectionFragment as three JSON fields: a nullable title, a nullable
 * impression token object and a nullable list of nullable entity objects. fromJson collects fields
 * in whatever order they arrive, keyed by their index in FIELD_NAMES, and builds the fragment once
 * the reader stops matching names; toJson writes them back in a fixed order.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object SectionAdapter4 : Adapter<CollectionFragment> {
    private val FIELD_NAMES = listOf(
            IdAdapter.decryptString(""),IdAdapter.decryptString(""
            ),IdAdapter.decryptString(""),
            )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CollectionFragment {
        var title: String? = null
        var summary: ImpressionToken? = null
        var items: List<PinotButtonData?>? = null

        loop@ while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> summary = ImpressionTokenAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // From the inside out: one element via the buffered object adapter, that element
                // made nullable, wrapped as a list, and the whole list made nullable; e.g. [null,
                // {...}] yields a two-element list whose first entry is null.
                2 -> items = NamedEntityAdapter.obj(true).nullable().list().nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // No field is required, so a missing field leaves null in the matching constructor
        // argument.
        return CollectionFragment(title, summary, items)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CollectionFragment) {
        writer.name(IdAdapter.decryptString(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name(IdAdapter.decryptString(""))
        ImpressionTokenAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.summary)
        writer.name(IdAdapter.decryptString("")); NamedEntityAdapter.obj(true).nullable().list().nullable()
            .toJson(writer, customScalarAdapters, value.items)
    }
}
