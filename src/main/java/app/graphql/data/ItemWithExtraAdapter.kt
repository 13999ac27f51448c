/*
 * Reads and writes a CursorEdge2, made of a required string cursor and an optional nested node, as
 * Apollo JSON. The node is handed to OptionalNodeAdapter2 wrapped by obj(true) and nullable(). A
 * JSON null therefore becomes a null node, and a present object is buffered before the nested
 * adapter parses it.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
object ItemWithExtraAdapter : Adapter<CursorEdge2> {
    val fieldNames: List<String> = listOf(
        IdAdapter.decryptString(""),
        IdAdapter.decryptString("")
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: CursorEdge2
    ) {
        writeValue(writer, customScalarAdapters, value)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            CursorEdge2 {
        var cursor: String? = null
        // Unlike cursor, node may legitimately remain null when the field is absent or null.
        var node: CarouselSectionWrapper? = null


        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
                1 ->
                    node = OptionalNodeAdapter2.obj(true).nullable().fromJson(reader,
                        customScalarAdapters)
                else -> break
            }
        }

        // Only cursor is forced with !!, so a missing cursor throws NullPointerException.
        return CursorEdge2(cursor!!,node)
    }

    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CursorEdge2,
    ) {
        writer.name(IdAdapter.decryptString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.cursor)

        // nullable() writes a JSON null when value.node is null, so this name is always followed
        // by a value.
        writer.name(IdAdapter.decryptString(""))
        OptionalNodeAdapter2.obj(true).nullable().toJson(writer,
            customScalarAdapters, value.node)
    }
}
