/*
 * Reads and writes an OptionalLeaderboardFragment whose list part exists only for some type names.
 * fromJson records the type name, rewinds, and runs SectionListAdapter over the same object only
 * when that name meets the condition. toJson writes the type name, then writes the list fields
 * only if they exist.
 */
package app.graphql.adapters

import app.graphql.data.ListFragment
import app.graphql.data.SectionListAdapter
import app.graphql2.OptionalLeaderboardFragment
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object ConditionalRefAdapter : Adapter<OptionalLeaderboardFragment> {
  init {
    // set before the field names are looked up
    ListHolderAdapter2.stamp = 1799
  }

  val FIELD_NAMES: List<String> = listOf(
    ListHolderAdapter2.unscramble("")
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OptionalLeaderboardFragment {
    var typename: String? = null
    var leaderboardEntries: ListFragment? = null

    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing type name throws IllegalStateException here, before any rewind.
    check(typename != null) { ListHolderAdapter2.unscramble("").toString() }
    reader.rewind()
    // The possibleTypes condition is true when typename is one of the listed types. Otherwise
    // leaderboardEntries stays null and the rest of the object is not read.
    if (possibleTypes(ListHolderAdapter2.unscramble("")).evaluate(customScalarAdapters.variables(), typename)) {
      leaderboardEntries = SectionListAdapter.fromJson(reader, customScalarAdapters)
    }
    return OptionalLeaderboardFragment(
      typename = typename,
      leaderboardEntries = leaderboardEntries
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OptionalLeaderboardFragment
  ) {
    writer.name(ListHolderAdapter2.unscramble(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)

    // A null leaderboardEntries writes nothing, so the output for a non-matching type holds only
    // the type name.
    if (value.leaderboardEntries != null) {
      SectionListAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntries)
    }
  }
}
