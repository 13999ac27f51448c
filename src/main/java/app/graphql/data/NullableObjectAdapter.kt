/*
 * Reads and writes an InnerWrapperData that holds a single optional nested object.
 * PageDetailsAdapter, wrapped with obj() and nullable(), handles the nested value, so a JSON null
 * gives a null inner and an object is parsed as a nested JSON object.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object NullableObjectAdapter : Adapter<InnerWrapperData> {
  @JvmField val RESPONSE_NAMES = listOf(
    IdAdapter.decryptString(""),
  )

  const val SIZE = 1 + 7
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InnerWrapperData {
    // Stays null if the name never appears, so a missing key and an explicit null both give a null
    // inner.
    var inner: ContentRating? = null


    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> inner =
            PageDetailsAdapter.obj().nullable().fromJson(reader,
                customScalarAdapters)
        else -> break
      }
    }


    return InnerWrapperData(
      inner = inner,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: InnerWrapperData,
  ) {
    writer.name(IdAdapter.decryptString(""))
    // A null inner is written as a JSON null under the name rather than being left out.
    PageDetailsAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.inner)
  }
}
