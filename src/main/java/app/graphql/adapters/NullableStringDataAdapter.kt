/*
 * Maps ValueWrapper to and from a JSON object carrying a single nullable string, with
 * NullableStringAdapter handling the value both ways.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.ValueWrapper

object NullableStringDataAdapter : Adapter<ValueWrapper> {
  val RESPONSE_NAMES = listOf<String>(ListHolderAdapter2.unscramble(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValueWrapper {
    var value: String? = null
    // Reading ends at the first selectName result other than 0, leaving the rest of the object to
    // the caller.
    while (true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // value stays null when the key is missing or holds JSON null.
    return ValueWrapper(
      value = value
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ValueWrapper) {
    // A null value is still written, as an explicit JSON null under the key.
    writer.name(ListHolderAdapter2.unscramble(""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}
