/*
 * Reads and writes DescriptionHolder as an object with one nullable string field, using
 * NullableStringAdapter in both directions.
 */
package app.graphql.adapters

import app.graphql2.DescriptionHolder
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NamedValueAdapter2 : Adapter<DescriptionHolder> {
  init {
    // set before the field names are looked up
    ListHolderAdapter2.stamp = 1799
  }

  val FIELD_NAMES: List<String> = listOf(
    ListHolderAdapter2.unscramble("")
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DescriptionHolder {
    var description: String? = null

    while(true) {
      // A missing field and an explicit JSON null both leave description null, so the two cases
      // cannot be told apart after reading.
      when (reader.selectName(FIELD_NAMES)) {
        0 -> {
          description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        }
        else -> break
      }
    }
    return DescriptionHolder(
      description = description
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DescriptionHolder
  ) {
    // The field is always written, so a null description comes out as an explicit JSON null.
    writer.name(ListHolderAdapter2.unscramble(""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

  }
}
