/*
 * Converts SlotSnapshot2, a pair of required strings, to and from JSON. fromJson reads either name
 * in any order. Once no listed name is left, it checks that both were seen before building the
 * result. writeFields writes them back in NAMES order.
 */
package app.graphql.adapters

import app.graphql2.SlotSnapshot2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StringPairAdapter4 : Adapter<SlotSnapshot2> {
  val NAMES: List<String> = listOf(ListHolderAdapter2.unscramble(""), ListHolderAdapter2.unscramble(""))
  @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN") const val FLAGS = 8

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SlotSnapshot2 {
    var slotClientId: String? = null
    var lastSnapshotId: String? = null
    while (true) {
      when (reader.selectName(NAMES)) {
        // A repeated name overwrites the value read earlier, so the last one wins.
        0 -> slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> lastSnapshotId = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> {
          // Each !! throws a NullPointerException when its field was absent, so a snapshot
          // carrying only one id fails to decode.
          @Suppress("NAME_SHADOWING") val slotClientId = slotClientId!!
          @Suppress("NAME_SHADOWING") val lastSnapshotId = lastSnapshotId!!
          return SlotSnapshot2(slotClientId = slotClientId, lastSnapshotId = lastSnapshotId)
        }
      }
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SlotSnapshot2) {
    writeFields(writer, customScalarAdapters, value)
  }

  /**
   * Writes only the two pairs, so the surrounding object is opened and closed by the caller.
   */
  fun writeFields(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SlotSnapshot2) {
    writer.name(ListHolderAdapter2.unscramble(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.slotClientId)
    writer.name(ListHolderAdapter2.unscramble(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.lastSnapshotId)
  }
}
