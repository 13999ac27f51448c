/*
 * Reads and writes ProgressSaveSlotData, whose single field is an optional NgpProgressResult
 * object. Both directions go through ConditionalSelectionAdapter, wrapped by obj(true) and
 * nullable(), so a JSON null maps to a null ngpProgress_saveSlot and back.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql2.NgpProgressResult
import app.graphql2.ProgressSaveSlotData

object OptionalFieldAdapter : Adapter<ProgressSaveSlotData> {
  init {
    ListHolderAdapter2.stamp = 1799
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgressSaveSlotData {
    var progress: NgpProgressResult? = null
    while(true) {
      when(reader.selectName(FIELD_NAMES)) {
        0 -> {
          // obj(true) buffers the nested object so the inner adapter can rewind within it; a
          // repeated name overwrites the earlier value, and an absent one leaves progress null.
          progress = ConditionalSelectionAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          continue
        }
        else -> break
      }
    }
    return ProgressSaveSlotData(
        ngpProgress_saveSlot = progress
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgressSaveSlotData) {
    writeValue(writer, customScalarAdapters, value)
  }

  /**
   * Always writes the name, with a JSON null when the slot is absent, rather than leaving it out.
   */
  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgressSaveSlotData) {
    writer.name(ListHolderAdapter2.unscramble(""))
    ConditionalSelectionAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpProgress_saveSlot)
  }

  val FIELD_NAMES: List<String> = listOf(ListHolderAdapter2.unscramble(""))
}
