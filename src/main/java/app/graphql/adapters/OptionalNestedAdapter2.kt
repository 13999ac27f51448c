/*
 * Decodes a LeaderboardWrapper in two passes over the same JSON object. The first pass reads only
 * the type name. The reader is then rewound, and when that name matches the listed possible type,
 * OptionalObjectAdapter2 reads the whole object again as a fragment. toJson mirrors this: it
 * writes the type name and then lets the fragment adapter add its fields to the same open object.
 */
package app.graphql.adapters

import app.graphql2.LeaderboardWrapper
import app.graphql2.NamedEntries2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OptionalNestedAdapter2 : Adapter<LeaderboardWrapper> {
    init { ListHolderAdapter2.stamp = 1799 }
  val RESPONSE_NAMES: List<String> = listOf(ListHolderAdapter2.unscramble(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): app.graphql2.LeaderboardWrapper {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing type name makes check throw IllegalStateException, and the message is built only
    // when it fails.
    check(__typename != null) {
      ListHolderAdapter2.unscramble("")
    }

    // Rewinding goes back to the start of the buffered object, so the fragment adapter sees every
    // field, including those skipped while looking for the type name.
    reader.rewind()
    var leaderboard: NamedEntries2? = null
    // For a type name outside the possible types, leaderboard stays null and only the name is
    // kept.
    if (possibleTypes(ListHolderAdapter2.unscramble("")).evaluate(customScalarAdapters.variables(), __typename)) {
      leaderboard = OptionalObjectAdapter2.fromJson(reader, customScalarAdapters)
    }

    return app.graphql2.LeaderboardWrapper(
      __typename = __typename,
      onNGPLeaderboard = leaderboard
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: app.graphql2.LeaderboardWrapper) {
    writer.name(ListHolderAdapter2.unscramble(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // Nothing more is written for a null fragment, so the output then holds only the type name.
    if (value.onNGPLeaderboard != null) {
      OptionalObjectAdapter2.toJson(writer, customScalarAdapters, value.onNGPLeaderboard)
    }
  }
}
