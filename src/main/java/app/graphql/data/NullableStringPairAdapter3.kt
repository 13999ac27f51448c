/*
 * Reads and writes a KeyedUrl as an object with two optional string fields. fromJson keeps
 * whichever of key and url appear, in any order. toJson writes both names every time, with JSON
 * null for absent values.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NullableStringPairAdapter3: Adapter<KeyedUrl> {
  /**
   * Index 0 fills key and index 1 fills url.
   */
  val NAMES: List<String> = listOf(
    IdAdapter.decryptString(""), IdAdapter.decryptString("")
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): KeyedUrl {
    var key: String? = null
    var url: String? = null

    // Nothing here is required, so an empty object yields a KeyedUrl with both key and url null.
    while (true) {
      when (reader.selectName(NAMES)) {
        0 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return KeyedUrl(
      key = key,
      url = url
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: KeyedUrl) {
    writer.name(IdAdapter.decryptString(""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
    writer.name(IdAdapter.decryptString(""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
