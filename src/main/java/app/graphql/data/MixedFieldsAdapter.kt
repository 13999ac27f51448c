/*
 * Converts an ItemFragment4 to and from a JSON object with three required fields. These are a
 * string title, an untyped value handled by AnyAdapter, and a nested details object handled by
 * NameAdapter2. Both methods deal only with the fields, so the caller owns the enclosing object,
 * while obj() opens and closes the nested one.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object MixedFieldsAdapter: Adapter<ItemFragment4> {
  val NAMES: List<String> = listOf(
    IdAdapter.decryptString(""), IdAdapter.decryptString(""), IdAdapter.decryptString("")
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ItemFragment4 {
    var title: String? = null
    var `value`: Any? = null
    var details: Base64Data? = null

    while (true) {
      when (reader.selectName(NAMES)) {
        0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> `value` = AnyAdapter.fromJson(reader, customScalarAdapters)
        // obj() wraps NameAdapter2 so the nested object's braces are consumed around its fields.
        2 -> details = NameAdapter2.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Each of the three fields must have been present, and any missing one makes !! throw
    // NullPointerException.
    return ItemFragment4(
      title = title!!,
      value = `value`!!,
      details = details!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ItemFragment4) {
    writer.name(IdAdapter.decryptString(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name(IdAdapter.decryptString(""))
    AnyAdapter.toJson(writer, customScalarAdapters, value.value)
    // The details object is written through the same obj() wrapper used for reading, so it comes
    // out as a nested object.
    writer.name(IdAdapter.decryptString(""))
    NameAdapter2.obj().toJson(writer, customScalarAdapters, value.details)
  }
}
