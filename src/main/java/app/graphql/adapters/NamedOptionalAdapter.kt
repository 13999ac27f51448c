/*
 * Handles LeaderboardSummary2, whose leaderboard part exists only when the object's type name
 * meets a possibleTypes condition. fromJson reads the type name and rewinds to the object's start.
 * ContentPairAdapter then reads the object a second time, but only if the name passes the test;
 * otherwise the part stays null. toJson writes the type name and, when the part is set, its fields
 * into the same object.
 */
package app.graphql.adapters

import app.graphql2.LeaderboardSummary2
import app.graphql2.NamedEntries
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

public object NamedOptionalAdapter : Adapter<LeaderboardSummary2> {
  init {
    ListHolderAdapter2.stamp = 1799
  }

  private val RESPONSE_NAMES: List<String> = listOf(ListHolderAdapter2.unscramble(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LeaderboardSummary2 {
    var typename: String? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    val typename__ = typename

    check(typename__ != null) {
      ListHolderAdapter2.unscramble("")
    }
    reader.rewind()
    var leaderboard: NamedEntries? = null
    // evaluate tests the type name against the listed possible types, with the operation's
    // variables passed in. A name outside the list leaves leaderboard null, and the object is not
    // read a second time.
    if(possibleTypes(ListHolderAdapter2.unscramble("")).evaluate(customScalarAdapters
        .variables(), typename__)) {
      leaderboard = ContentPairAdapter.fromJson(reader, customScalarAdapters)
    }
    return LeaderboardSummary2(
      typename = typename__,
      onNGPLeaderboard = leaderboard
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LeaderboardSummary2,
  ) {
    writer.name(ListHolderAdapter2.unscramble(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    // When the part is null nothing more is written, so the output holds only the type name.
    if(value.onNGPLeaderboard != null) {
      ContentPairAdapter.toJson(writer, customScalarAdapters, value.onNGPLeaderboard!!)
    }
  }
}
