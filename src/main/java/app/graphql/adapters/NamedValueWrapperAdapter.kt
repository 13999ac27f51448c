/*
 * Maps a SlotSnapshot to and from a JSON object with two required fields: a client id string and a
 * current snapshot object. The snapshot object is delegated to StringWithSaPayloadAdapter through
 * obj(true). Reading accepts the two fields in any order and ignores unknown names, while writing
 * always emits them in the order of RESPONSE_NAMES.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.SlotSnapshot
import app.graphql2.SnapshotFragment

object NamedValueWrapperAdapter : Adapter<SlotSnapshot> {
  init {
    ListHolderAdapter2.stamp = 1799
  }

  // Response field names, matched by index in fromJson
  val RESPONSE_NAMES = listOf(ListHolderAdapter2.unscramble(""), ListHolderAdapter2.unscramble(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SlotSnapshot {
    var slotClientId: String? = null
    var currentSnapshot: SnapshotFragment? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
        // Index 1 is the second entry of RESPONSE_NAMES; the snapshot object is buffered so that
        // its adapter can rewind over it.
        1 -> currentSnapshot = StringWithSaPayloadAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If either field is missing from the response, !! throws NullPointerException instead of
    // building a partial SlotSnapshot.
    return SlotSnapshot(
      slotClientId = slotClientId!!,
      currentSnapshot = currentSnapshot!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SlotSnapshot) {
    writer.name(ListHolderAdapter2.unscramble(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.slotClientId)

    writer.name(ListHolderAdapter2.unscramble(""))
    StringWithSaPayloadAdapter.obj(true).toJson(writer, customScalarAdapters, value.currentSnapshot)
  }
}
