/*
 * Reads and writes a UrlHolder as a JSON object with one optional string field, through Apollo's
 * Adapter interface. fromJson loops over field names until selectName returns anything but 0, and
 * toJson writes the same single field.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
object NameAdapter3 : Adapter<UrlHolder> {
  const val STABILITY: Int = 8

  val RESPONSE_NAMES: List<String> = listOf(
    IdAdapter.decryptString("")
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UrlHolder {
    // Stays null if the field never appears, and a field seen twice keeps its last value.
    var url: String? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return UrlHolder(
      url = url
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UrlHolder
  ) {
    writer.name(IdAdapter.decryptString(""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
