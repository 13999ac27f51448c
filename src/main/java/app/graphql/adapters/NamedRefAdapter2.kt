/*
 * Converts SlotState to and from JSON. SlotState holds a required string and a required nested
 * object handled by StringValueAdapter6. fromJson fills the two fields in whatever order they
 * appear, and toJson writes them back in a fixed order. obj() wraps StringValueAdapter6 so the
 * nested value is read and written as its own JSON object.
 */
package app.graphql.adapters

import app.graphql2.EntityKey
import app.graphql2.SlotState
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

public object NamedRefAdapter2 : Adapter<SlotState> {
  init {
    ListHolderAdapter2.stamp = 1799
  }

  private val RESPONSE_NAMES: List<String> = listOf(ListHolderAdapter2.unscramble(""),
      ListHolderAdapter2.unscramble(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SlotState {
    var slotClientId: String? = null
    var currentSnapshot: EntityKey? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> currentSnapshot = StringValueAdapter6.obj().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // Both fields are required. If either was absent, the !! throws NullPointerException rather
    // than building a partial SlotState.
    return SlotState(
      slotClientId = slotClientId!!,
      currentSnapshot = currentSnapshot!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SlotState,
  ) {
    writer.name(ListHolderAdapter2.unscramble(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.slotClientId)
    writer.name(ListHolderAdapter2.unscramble(""))
    StringValueAdapter6.obj().toJson(writer, customScalarAdapters,
        value.currentSnapshot)
  }
}
