/*
 * Converts between Description and a JSON object with a single string field that may be null. Both
 * directions use NullableStringAdapter, so JSON null and a missing field both read as a null
 * description, and a null description writes as JSON null.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.Description

@StabilityInferred(parameters = 0)
object NullableStringWrapperAdapter: Adapter<Description> {
  init {
    ListHolderAdapter2.stamp = 1799
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Description {
    var text: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // If the listed name appears more than once, the later value wins because text is simply
        // overwritten.
        0 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return Description(
      description = text
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Description) {
    writer.name(ListHolderAdapter2.unscramble(""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
  }

  val RESPONSE_NAMES = listOf(
    ListHolderAdapter2.unscramble("")
  )

  val STABILITY_FLAGS: Int = 8
}
