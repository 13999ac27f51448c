/*
 * Reads and writes a SingleItemData as a JSON object holding one optional nested item, which it
 * hands to NodeWrapperAdapter. fromJson keeps reading names until selectName returns anything but
 * 0, then builds the result from what it found.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
object WrapperAdapter4 : Adapter<SingleItemData> {
  const val STABILITY: Int = 8

  val RESPONSE_NAMES: List<String> = listOf(
    IdAdapter.decryptString(""),
  )

  var stateCounter: Int = 6738

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SingleItemData {
    var item: PinotUIEntityNode? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the nested object, and because of nullable() a JSON null gives a null
        // item.
        0 -> item =
            NodeWrapperAdapter.obj(
                true).nullable().fromJson(reader, customScalarAdapters)

        else -> break@loop
      }
    }
    return SingleItemData(
      item = item
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SingleItemData,
  ) {
    writer.name(IdAdapter.decryptString(""))
    // Writes null for a missing item instead of leaving the field out.
    NodeWrapperAdapter.obj(
        true).nullable().toJson(writer, customScalarAdapters, value.item)
  }
}
