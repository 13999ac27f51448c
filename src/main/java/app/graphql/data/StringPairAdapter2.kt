/*
 * Converts a KeyUrl, made of two optional strings, to and from JSON. Both fields go through
 * NullableStringAdapter, and no non-null check follows the loop, so a JSON null or an absent name
 * just leaves that field null.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StringPairAdapter2 : Adapter<KeyUrl> {
  @JvmField val RESPONSE_NAMES = listOf(
    IdAdapter.decryptString(""),
    IdAdapter.decryptString(""),
  )

  const val SIZE = 1 + 7
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): KeyUrl {
    var key: String? = null
    var url: String? = null


    // Names may come in either order: index 0 fills key and 1 fills url. The loop ends when
    // selectName returns any other value.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }


    return KeyUrl(
      key = key,
      url = url,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: KeyUrl,
  ) {
    // Both names are always written, with a JSON null for a null key or url, so the output always
    // has the same two fields.
    writer.name(IdAdapter.decryptString(""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
    writer.name(IdAdapter.decryptString(""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
