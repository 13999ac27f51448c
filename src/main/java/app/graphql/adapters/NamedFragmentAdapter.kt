/*
 * Reads and writes NgpLeaderboardWrapper, whose onNGPLeaderboard part exists only for certain type
 * names. fromJson scans for the type name, rewinds and parses the same object with
 * OptionalRefAdapter when possibleTypes accepts that name. toJson writes the type name, then the
 * optional part's fields into the same object.
 */
package app.graphql.adapters

import app.graphql2.NgpLeaderboardWrapper
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object NamedFragmentAdapter : Adapter<NgpLeaderboardWrapper> {
  val RESPONSE_NAMES: List<String> = listOf(
    ListHolderAdapter2.unscramble("")
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NgpLeaderboardWrapper {
    var __typename: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Parsing cannot continue without the type name, so check throws IllegalStateException when it
    // is missing.
    check(__typename != null) { ListHolderAdapter2.unscramble("") }

    // Read the object again from the start for the fragment's fields
    reader.rewind()
    // For a type name outside the possible types, onNGPLeaderboard is null and OptionalRefAdapter
    // is not called.
    val entryListItem = if (possibleTypes(ListHolderAdapter2.unscramble("")).evaluate(
        customScalarAdapters.variables(), __typename))
        OptionalRefAdapter.fromJson(reader, customScalarAdapters) else null

    return NgpLeaderboardWrapper(
      __typename = __typename,
      onNGPLeaderboard = entryListItem
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NgpLeaderboardWrapper
  ) {
    writer.name(ListHolderAdapter2.unscramble(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // When onNGPLeaderboard is null, only the type name pair is written.
    value.onNGPLeaderboard?.let { OptionalRefAdapter.toJson(writer, customScalarAdapters, it) }
  }
}
