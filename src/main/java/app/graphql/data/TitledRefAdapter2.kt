/*
 * Reads and writes a SectionEdge. The type name is handled here and the pinotSectionEdge value by
 * LinkAdapter, both over the same JSON object.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TitledRefAdapter2 : Adapter<SectionEdge> {
    @JvmField
    val fieldNames: List<String> = listOf(IdAdapter.decryptString(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SectionEdge {
        var typename: String? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Without a type name this throws IllegalStateException. Otherwise rewind() sends the
        // reader back to the object's start, so LinkAdapter sees every field, including those that
        // came before the type name.
        return SectionEdge(
                __typename = typename ?: throw IllegalStateException(IdAdapter.decryptString("").toString()),
                pinotSectionEdge = LinkAdapter.fromJson(reader.apply { rewind() }, customScalarAdapters)
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SectionEdge) {
        writer.name(IdAdapter.decryptString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // LinkAdapter adds its fields to the same open object after the type name, keeping them at
        // one level.
        LinkAdapter.writeValue(writer, customScalarAdapters, value.pinotSectionEdge)
    }
}
