/*
 * Maps DeleteSlotData, a wrapper around one nullable ProgressUpdateResult, to and from JSON. The
 * nested object is handled by MediaEntityAdapter in both directions.
 */
package app.graphql.adapters

import app.graphql2.DeleteSlotData
import app.graphql2.ProgressUpdateResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object NodeAdapter : Adapter<DeleteSlotData> {
  init {
    // set before the field names are looked up
    ListHolderAdapter2.stamp = 1799
  }

  val FIELD_NAMES: List<String> = listOf(
    ListHolderAdapter2.unscramble("")
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DeleteSlotData {
    var deleteSlotResponse: ProgressUpdateResult? = null

    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        // obj(true) buffers the nested object so MediaEntityAdapter may rewind within it, and
        // nullable() maps JSON null to null. If the field is absent, deleteSlotResponse also stays
        // null.
        0 -> deleteSlotResponse = MediaEntityAdapter.obj(true).nullable()
            .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return DeleteSlotData(
      ngpProgress_deleteSlot = deleteSlotResponse
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeleteSlotData
  ) {
    // The name is always written, so a null result is serialized as an explicit null.
    writer.name(ListHolderAdapter2.unscramble(""))
    MediaEntityAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpProgress_deleteSlot)
  }
}
