/*
 * Converts a CursorEdge to and from JSON, reading and writing the same two fields, cursor then
 * node. Both directions use the same nested adapter setup for the node.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object OptionalRefAdapter : Adapter<CursorEdge> {
    @JvmField
    val fieldNames: List<String> = listOf(IdAdapter.decryptString(""), IdAdapter.decryptString(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CursorEdge {
        var cursor: String? = null
        var node: EntityHolder? = null
        while(true) {
            // Index 0 matches the first entry of fieldNames and 1 matches the second, and any
            // other result ends the loop.
            when (reader.selectName(fieldNames)) {
                0 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) buffers the nested object before SingleFieldAdapter reads it.
                // nullable() lets a JSON null become a null node.
                1 -> node = SingleFieldAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing cursor makes !! throw a NullPointerException, while a missing or null node
        // stays null.
        return CursorEdge(cursor!!, node)
    }

    /**
     * Writes no object braces itself, so it must run inside an object that is already open.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CursorEdge) {
        writer.name(IdAdapter.decryptString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
        writer.name(IdAdapter.decryptString(""))
        SingleFieldAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
}
