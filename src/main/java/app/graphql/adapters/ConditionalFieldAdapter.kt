/*
 * Converts a JSON object to and from LeaderboardData4 in two passes. It first scans the object for
 * the type name, then rewinds and lets StringWithOptionalObjectAdapter read the whole object again
 * as a NamedTopEntries fragment. That second pass only runs when possibleTypes(...).evaluate
 * accepts the type name under the current variables. Writing mirrors this by emitting the type
 * name and then the fragment.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import app.graphql2.LeaderboardData4
import app.graphql2.NamedTopEntries

@StabilityInferred(parameters = 0)
object ConditionalFieldAdapter: Adapter<LeaderboardData4> {
  init {
    ListHolderAdapter2.stamp = 1799
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardData4 {
    var typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing type name throws IllegalStateException here, before the rewind, because the
    // fragment check below depends on it.
    checkNotNull(typename) { ListHolderAdapter2.unscramble("") }

    // Read the same object again for the type-dependent fields
    reader.rewind()

    var fragment: NamedTopEntries? = null
    // When the type name is not accepted, the fragment stays null and LeaderboardData4 carries
    // only the type name.
    if (possibleTypes(ListHolderAdapter2.unscramble("")).evaluate(customScalarAdapters.variables(), typename)) {
      fragment = StringWithOptionalObjectAdapter.fromJson(reader, customScalarAdapters)
    }

    return LeaderboardData4(
      typename = typename,
      leaderboard = fragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardData4) {
    writer.name(ListHolderAdapter2.unscramble(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    // No writer.name precedes this call, so whatever the fragment adapter writes lands directly in
    // the current object; a null leaderboard adds nothing after the type name.
    if (value.leaderboard != null) {
      StringWithOptionalObjectAdapter.toJson(writer, customScalarAdapters, value.leaderboard)
    }
  }

  val RESPONSE_NAMES = listOf(
    ListHolderAdapter2.unscramble("")
  )

  val STABILITY_FLAGS: Int = 8
}
