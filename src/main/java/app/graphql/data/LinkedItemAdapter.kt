/*
 * Maps one paging edge between JSON and Edge: a required cursor string and an optional node that
 * ConditionalFragmentAdapter handles. The node goes through obj(true), which buffers the whole
 * node object before the inner adapter reads it. toJson writes the cursor and then the node with
 * the same adapter chain.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@StabilityInferred(parameters = 0)
object LinkedItemAdapter : Adapter<Edge> {
    public val RESPONSE_NAMES: List<String> = listOf<String>(
        IdAdapter.decryptString(""),
        IdAdapter.decryptString("")
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Edge {
        var node :  AppIconTreatment? = null
        var cursor : String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> node = ConditionalFragmentAdapter.obj(
                    true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing cursor throws NullPointerException here, while a missing or null node gives
        // Edge(cursor, null).
        return Edge(cursor!!, node)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Edge
    ) {
        writer.name(IdAdapter.decryptString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.cursor)

        writer.name(IdAdapter.decryptString(""))
        ConditionalFragmentAdapter.obj(
            true).nullable().toJson(writer, customScalarAdapters, value.node)
    }

}
