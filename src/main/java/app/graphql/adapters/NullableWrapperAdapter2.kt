/*
 * Converts PlayerQueryData to and from JSON with one optional object field, and hands the nested
 * object to StringRefAdapter2. fromJson reads until no listed name is left and then wraps what it
 * found. toJson writes that name followed by the nested value or null.
 */
package app.graphql.adapters

import app.graphql2.PinotSectionEdge
import app.graphql2.PlayerQueryData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NullableWrapperAdapter2 : Adapter<PlayerQueryData> {
    init { ListHolderAdapter2.stamp = 1799 }
  val RESPONSE_NAMES: List<String> = listOf(ListHolderAdapter2.unscramble(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): app.graphql2.PlayerQueryData {
    var player: PinotSectionEdge? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers and brackets the nested object for the delegate, and nullable()
        // returns null for a JSON null without reading further.
        0 -> player = StringRefAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An absent field leaves the value null.
    return app.graphql2.PlayerQueryData(
      pinotSectionEdgeById = player
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: app.graphql2.PlayerQueryData) {
    writer.name(ListHolderAdapter2.unscramble(""))
    StringRefAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, value.pinotSectionEdgeById)
  }
}
