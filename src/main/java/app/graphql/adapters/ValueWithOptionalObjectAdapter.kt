/*
 * Converts a PlayerState to and from GraphQL JSON. fromJson matches field names against
 * FIELD_NAMES, reading the name as a plain string and the entry as an optional nested object.
 * toJson writes both fields in the same order.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql2.LeaderboardItem
import app.graphql2.PlayerState

public object ValueWithOptionalObjectAdapter : Adapter<PlayerState> {
  // Set before the decoded field names below are built
  init {
    ListHolderAdapter2.stamp = 1799
  }

  /**
   * selectName maps the first entry to index 0 (name) and the second to index 1 (currentEntry).
   */
  public val FIELD_NAMES: List<String> = listOf(ListHolderAdapter2.unscramble(""), ListHolderAdapter2.unscramble(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerState {
    var name: String? = null
    var currentEntry : LeaderboardItem? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers the nested object before passing it on, which lets
        // StringConditionalAdapter rewind inside it. A JSON null, or a missing field, leaves
        // currentEntry null.
        1 -> currentEntry = StringConditionalAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }

    }
    // name is required: when it was absent, name!! throws a NullPointerException.
    // currentPlayerEntry may be null.
    return PlayerState(name = name!!, currentPlayerEntry = currentEntry)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PlayerState,
  ) {
    writer.name(ListHolderAdapter2.unscramble(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.name)

    writer.name(ListHolderAdapter2.unscramble(""))
    // The same buffered, nullable wrapper is used for writing, so a null entry is emitted as JSON
    // null.
    StringConditionalAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.currentPlayerEntry)
  }
}
