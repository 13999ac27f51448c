/*
 * Converts FragmentData2 to and from a JSON object with two nullable fields, a TypenamedEntity and
 * a VerticalArtworkHolder. Reading loops over names until it meets one that is not in fieldNames,
 * then builds the result from what it has seen, so an absent field stays null. Writing always puts
 * out both names, in the same order as fieldNames.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ResultDataAdapter : Adapter<FragmentData2> {
  val fieldNames: List<String> = listOf(
      IdAdapter.decryptString(""),
      IdAdapter.decryptString("")
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FragmentData2 {
    var result: TypenamedEntity? = null
    var sections: VerticalArtworkHolder? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> {
          // obj(true) buffers the whole nested object so its adapter may rewind over it;
          // nullable() turns a JSON null into null.
          result = TypenamedEntityAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        }
        1 -> {
          sections = VerticalArtworkHolderAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        }
        else -> {
          // A repeated field has already overwritten its earlier value, so the last occurrence is
          // the one kept.
          return FragmentData2(result, sections)
        }
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FragmentData2
  ) {
    writer.name(IdAdapter.decryptString(""))
    // value.first goes under the first name and value.second under the second.
    TypenamedEntityAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.first)
    writer.name(IdAdapter.decryptString(""))
    VerticalArtworkHolderAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.second)
  }
}
