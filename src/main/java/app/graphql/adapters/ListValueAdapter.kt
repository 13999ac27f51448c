/*
 * Converts an NgpProgressData to and from JSON, holding one required list of SlotState values read
 * and written through NamedRefAdapter2 wrapped as objects. Its field name is decoded with
 * ListHolderAdapter2.unscramble, so it shares that object's key table.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import app.graphql2.SlotState
import app.graphql2.NgpProgressData

@StabilityInferred(parameters = 0)
object ListValueAdapter : Adapter<NgpProgressData> {
  val fieldNames = listOf(ListHolderAdapter2.unscramble(""))

  var stamp: Int = 3299

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressData {
    var slots: List<SlotState>? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> {
          // Neither the list nor any of its elements may be JSON null here.
          slots = NamedRefAdapter2.obj().list().fromJson(reader, customScalarAdapters)
          // Opaque state check; never entered while stamp keeps its initial value.
          if (stamp xor 0b1100_1110_0011 != 0) {
            while (stamp + 26 != 44) {}
            while (true) { stamp = stamp % 118 * 115 }
          }
        }
        else ->  break
      }
    }
    // Throws if the input object never contained the field, because slots is then still null.
    return NgpProgressData(
      ngpProgress_slots = slots!!,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpProgressData) {
    writer.name(ListHolderAdapter2.unscramble(""))
    NamedRefAdapter2.obj().list().toJson(writer, customScalarAdapters, value.ngpProgress_slots)
  }
}
