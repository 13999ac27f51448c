/*
 * Converts OptionalNode to and from a JSON object whose one field, root, is a nested object or
 * null. obj() reads that nested value as its own object with the string-pair adapter, and
 * nullable() lets a JSON null through as a null root. Writing always emits the field, with null
 * when root is absent.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object OptionalNodeAdapter : Adapter<OptionalNode> {
  val RESPONSE_NAMES: List<String> = listOf(IdAdapter.decryptString(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OptionalNode {
    var root: KeyedUrl? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> root = NullableStringPairAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return OptionalNode(root = root)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OptionalNode) {
    writer.name(IdAdapter.decryptString(""))
    NullableStringPairAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.root)
  }
}
