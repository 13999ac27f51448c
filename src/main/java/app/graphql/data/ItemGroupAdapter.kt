/*
 * Converts a paged Connection made of totalCount, a nullable list of SectionEdge objects and a
 * PageInfo object, each through its own adapter. Keys may arrive in any order, and toJson writes
 * them in index order.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ItemGroupAdapter : Adapter<Connection> {
  val RESPONSE_NAMES: List<String> = listOf(
   IdAdapter.decryptString(""),
   IdAdapter.decryptString(""),
   IdAdapter.decryptString(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Connection {
    var totalCount: Int? = null
    var pageInfo: PageInfo? = null
    var edges: List<SectionEdge>? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) selects the library's buffered object form for each edge, which reads the
        // whole edge before passing it to TitledRefAdapter2; list() and nullable() let the edges
        // value be a JSON array or null.
        1 -> edges = TitledRefAdapter2.obj(true).list().nullable().fromJson(reader,
            customScalarAdapters)
        2 -> pageInfo = FlagsAdapter2.obj().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // totalCount and pageInfo must have been read or !! throws; for example, a response that
    // carries only edges fails here.
    return Connection(
      
        totalCount = totalCount!!,
      
        edges = edges,
      
        pageInfo = pageInfo!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Connection
  ) {
    writer.name(IdAdapter.decryptString(""))
    IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    writer.name(IdAdapter.decryptString(""))
    TitledRefAdapter2.obj(true).list().nullable().toJson(writer,
        customScalarAdapters, value.edges)
    writer.name(IdAdapter.decryptString(""))
    FlagsAdapter2.obj().toJson(writer, customScalarAdapters, value.pageInfo)
  }
}
