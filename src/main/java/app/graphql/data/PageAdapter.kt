/*
 * Converts a paged connection object to and from PageConnection. The object holds a required
 * count, an optional list of edge objects and a required page-info object. Each field goes to a
 * composed adapter: IntAdapter for the count, LinkedItemAdapter made into a nullable list of
 * objects for the edges, and FlagAdapter as a required object for page info. fromJson collects
 * values as their keys appear and checks the required ones at the end. toJson writes them in
 * FIELD_NAMES order.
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
object PageAdapter : Adapter<PageConnection> {
    val FIELD_NAMES: List<String> = listOf(
            IdAdapter.decryptString(""), 
            IdAdapter.decryptString(""), 
            IdAdapter.decryptString("")
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageConnection {
        var totalCount: Int? = null
        var edges: List<Edge>? = null
        var pageInfo: CursorPageInfo? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> edges = LinkedItemAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                2 -> pageInfo = FlagAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing count or page-info key throws NullPointerException here, while an edges array
        // that is null or absent stays null.
        return PageConnection(
            totalCount = totalCount!!,
            edges = edges,
            pageInfo = pageInfo!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageConnection) {
        writer.name(IdAdapter.decryptString(""))
        IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)

        writer.name(IdAdapter.decryptString(""))
        LinkedItemAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)

        writer.name(IdAdapter.decryptString(""))
        FlagAdapter.obj().toJson(writer, customScalarAdapters, value.pageInfo)
    }
}
