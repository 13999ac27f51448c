/*
 * Reads and writes SlotSnapshotItem, a JSON object with a string slot id and a required nested
 * snapshot object. The nested part goes through NamedRefAdapter3 wrapped in obj(true), and both
 * fields must be present or fromJson fails.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql2.SlotSnapshotItem
import app.graphql2.SnapshotWrapper2

@StabilityInferred(parameters = 0)
object RequiredObjectAdapter: Adapter<SlotSnapshotItem> {
  init {
    ListHolderAdapter2.stamp = 1799
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SlotSnapshotItem {
    var label: String? = null
    var namedRef: SnapshotWrapper2? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
        // No nullable() wrapper is applied, so this path expects an actual object; obj(true)
        // buffers it so NamedRefAdapter3 can reread it.
        1 -> namedRef = NamedRefAdapter3.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Both !! checks throw NullPointerException when their field was missing. The label is checked
    // first, so a response lacking both fields fails on the label.
    return SlotSnapshotItem(
      slotClientId = label!!,
      currentSnapshot = namedRef!!
    )
  }

  /**
   * Fields are written in RESPONSE_NAMES order, the slot id first and then the snapshot.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SlotSnapshotItem) {
    writer.name(ListHolderAdapter2.unscramble(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.slotClientId)
    writer.name(ListHolderAdapter2.unscramble(""))
    NamedRefAdapter3.obj(true).toJson(writer, customScalarAdapters, value.currentSnapshot)
  }

  val RESPONSE_NAMES = listOf(
    ListHolderAdapter2.unscramble(""),
    ListHolderAdapter2.unscramble("")
  )

  val STABILITY_FLAGS: Int = 8
}
