/*
 * Reads and writes a TextValue holding one optional description string. The name comes from
 * ListHolderAdapter2.unscramble and the value from NullableStringAdapter.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.TextValue

@StabilityInferred(parameters = 0)
object TextValueAdapter : Adapter<TextValue> {
  val fieldNames = listOf(ListHolderAdapter2.unscramble(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TextValue {
    var description: String? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> {
          // A repeated name overwrites the earlier value, so the last occurrence wins.
          description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        }
        else ->  break
      }
    }
    return TextValue(
      description = description,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TextValue) {
    writer.name(ListHolderAdapter2.unscramble(""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
  }
}
