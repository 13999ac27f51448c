/*
 * Converts between a JSON object holding one required string and TextFragmentData. The value is
 * read under the single key in typenameKeys and written back under the key toJson names.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
internal object SimpleStringObjectAdapter : Adapter<TextFragmentData> {

  val typenameKeys = listOf(IdAdapter.decryptString(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TextFragmentData {
    var textMessage: String? = null

    while (true) {
      when (reader.selectName(typenameKeys)) {
        0 ->
          textMessage = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The text is required: if its key never appeared, the !! throws a NullPointerException rather
    // than returning empty text.
    return TextFragmentData(
      text = textMessage!!,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TextFragmentData) {
    writer.name(IdAdapter.decryptString(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.text)
  }
}
