/*
 * Converts between JSON and PinotSectionEdge, a type name plus fields read by LinkAdapter from the
 * same JSON object. fromJson reads the object twice: once for the type name, then again from the
 * start after rewind() so LinkAdapter sees every field, which needs a reader that can rewind, such
 * as a buffered one. writeValue writes the type name and then LinkAdapter's fields into the same
 * open object.
 */
package app.graphql.adapters

import app.graphql.data.LinkAdapter
import app.graphql2.PinotSectionEdge
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StringRefAdapter2 : Adapter<PinotSectionEdge> {
    val FIELD_NAMES: List<String> = listOf(ListHolderAdapter2.unscramble(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSectionEdge {
        var typename: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Without a type name the read stops here with IllegalStateException, before LinkAdapter
        // runs.
        checkNotNull(typename) { ListHolderAdapter2.unscramble("") }
        // Read the same object again for the fragment fields
        reader.rewind()
        return PinotSectionEdge(
            typename = typename,
            edge = LinkAdapter.fromJson(reader, customScalarAdapters),
        )
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotSectionEdge) {
        writer.name(ListHolderAdapter2.unscramble(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        LinkAdapter.writeValue(writer, customScalarAdapters, value.edge)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotSectionEdge) {
        writeValue(writer, customScalarAdapters, value)
    }
}
