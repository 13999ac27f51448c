/*
 * Reads and writes a UrlData whose only field is an optional string URL, with the field name
 * decoded through ListHolderAdapter2.unscramble.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.UrlData

@StabilityInferred(parameters = 0)
object StringValueAdapter7 : Adapter<UrlData> {
  val fieldNames = listOf(ListHolderAdapter2.unscramble(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UrlData {
    var url: String? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> {
          // A JSON null value and an absent field both leave url null.
          url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        }
        else ->  break
      }
    }
    return UrlData(
      url = url,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UrlData) {
    writer.name(ListHolderAdapter2.unscramble(""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
