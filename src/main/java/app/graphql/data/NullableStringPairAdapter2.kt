/*
 * Converts a UrlKey to and from a JSON object with two nullable string fields. fromJson maps the
 * first name in pathNames to url and the second to key. toJson writes url first and then key.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
object NullableStringPairAdapter2 : Adapter<UrlKey> {
  val pathNames: List<String> = listOf(IdAdapter.decryptString(""), IdAdapter.decryptString(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UrlKey {
    var url: String? = null
    var key: String? = null
    // Neither field is required: a name that never appears leaves its value null, and the loop
    // ends when selectName returns -1.
    while (true) {
      when (reader.selectName(pathNames)) {
        0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Named arguments keep the values in place, since the constructor takes key before url while
    // pathNames lists url first.
    return UrlKey(
        key = key,
        url = url
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: UrlKey) {
    writer.name(IdAdapter.decryptString(""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.getUrl())
    writer.name(IdAdapter.decryptString(""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.getKey())
  }
}
