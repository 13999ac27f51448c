/*
 * Maps DescriptionWrapper3 to and from a JSON object with one nullable string field, which
 * NullableStringAdapter reads and writes.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.DescriptionWrapper3

object NullableNameDataAdapter : Adapter<DescriptionWrapper3> {
  val RESPONSE_NAMES = listOf<String>(ListHolderAdapter2.unscramble(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DescriptionWrapper3 {
    var description: String? = null
    // The loop keeps reading while selectName returns 0 and stops on any other result; a repeated
    // key overwrites the earlier value.
    while (true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An absent key and an explicit JSON null both give a null description.
    return DescriptionWrapper3(
      description = description
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: DescriptionWrapper3) {
    // toJson emits the key on every call and writes null when description is null.
    writer.name(ListHolderAdapter2.unscramble(""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
  }
}
