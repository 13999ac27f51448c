/*
 * Converts a Connection2 to and from JSON through Apollo's Adapter interface. fromJson collects
 * three fields into locals by their index in FIELD_NAMES and then builds the object. toJson writes
 * the same three names in the same order, handing each value to its matching nested adapter.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@StabilityInferred(parameters = 0)
object ConnectionAdapter : Adapter<Connection2> {
    /**
     * The order of this list fixes the indexes matched in fromJson: 0 is the count, 1 the edge
     * list and 2 the page info.
     */
    val FIELD_NAMES: List<String> = listOf(
        IdAdapter.decryptString(""),
        IdAdapter.decryptString(""),
        IdAdapter.decryptString("")
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Connection2 {
        var totalCount: kotlin.Int? = null
        var edges: kotlin.collections.List<CursorEdge2>? = null
        var pageInfo: PageInfo3? = null

        while (true) {
            // selectName returns the index of the next known name and skips unknown ones; any
            // other result, such as reaching the end of the object, ends the loop.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> edges = ItemWithExtraAdapter.obj().list().nullable()
                    .fromJson(reader, customScalarAdapters)
                2 -> pageInfo = BooleanStringAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing total count or page info makes its !! throw NullPointerException, while a
        // missing edge list just stays null.
        return Connection2(
            totalCount = totalCount!!,
            edges = edges,
            pageInfo = pageInfo!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Connection2) {
        // No begin or end of object is written here, so the caller must open the object around
        // these pairs.
        writer.name(IdAdapter.decryptString(""))
        IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)

        writer.name(IdAdapter.decryptString(""))
        ItemWithExtraAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)

        writer.name(IdAdapter.decryptString(""))
        BooleanStringAdapter.obj().toJson(writer, customScalarAdapters, value.pageInfo)
    }
}
