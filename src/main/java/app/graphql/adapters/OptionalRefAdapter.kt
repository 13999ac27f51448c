/*
 * Reads and writes EntryListItem, a required name plus an optional moreEntries object handled by
 * StringWithPayloadAAdapter. fromJson fills both from a loop over two listed names. toJson writes
 * them back in the same order.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql2.EntryListItem
import app.graphql2.LeaderboardSummary

object OptionalRefAdapter : Adapter<EntryListItem> {
  init {
    ListHolderAdapter2.stamp = 1799
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntryListItem {
    var name: String? = null
    var moreEntries: LeaderboardSummary? = null
    while(true) {
      // Index 0 feeds name and index 1 feeds moreEntries; the loop keeps going after each branch
      // because the when is its last statement.
      when(reader.selectName(FIELD_NAMES)) {
        0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> moreEntries = StringWithPayloadAAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // !! turns a missing name into a NullPointerException, while a missing or null moreEntries is
    // allowed.
    return EntryListItem(
        name = name!!,
        moreEntries = moreEntries
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntryListItem) {
    writeValue(writer, customScalarAdapters, value)
  }

  /**
   * Both names are always written, with null standing in for an absent moreEntries.
   */
  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntryListItem) {
    writer.name(ListHolderAdapter2.unscramble(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name(ListHolderAdapter2.unscramble(""))
    StringWithPayloadAAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.moreEntries)
  }

  /**
   * The order here fixes the indices matched in fromJson, so swapping the entries would swap the
   * fields.
   */
  val FIELD_NAMES: List<String> = listOf(ListHolderAdapter2.unscramble(""), ListHolderAdapter2.unscramble(""))
}
