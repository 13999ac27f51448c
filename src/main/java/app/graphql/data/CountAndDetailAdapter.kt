/*
 * Reads and writes CountedFragmentData as a JSON object holding a required integer count and an
 * optional nested item decoded by DeviceRequirementsAdapter. Index 0 of RESPONSE_NAMES maps to
 * count and index 1 to item, in both directions.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CountAndDetailAdapter : Adapter<CountedFragmentData> {
  val RESPONSE_NAMES = listOf(
    IdAdapter.decryptString(""),
    IdAdapter.decryptString(""),
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CountedFragmentData {
    var _count: Int? = null
    var _item: DeviceRequirements? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _count = IntAdapter.fromJson(reader, customScalarAdapters)

        // obj() handles the braces of the nested object, and nullable() lets a JSON null through
        // as a null item.
        1 -> _item =
            DeviceRequirementsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

        else -> break
      }
    }

    // item stays null if its key is absent, while a missing count fails the !! with a
    // NullPointerException.
    return CountedFragmentData(count = _count!!, item = _item)
  }


  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CountedFragmentData,
  ): Unit {
    // No beginObject is called here, so these fields go into an object the caller has already
    // opened.
    writer.name(IdAdapter.decryptString(""))
    IntAdapter.toJson(writer, customScalarAdapters, value.count)

    writer.name(IdAdapter.decryptString(""))
    DeviceRequirementsAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.item)
  }
}
