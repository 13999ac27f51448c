/*
 * Maps a LeaderboardData3 to and from a JSON object that holds a single nullable leaderboard
 * field, and ConditionalFieldAdapter handles the nested object in both directions.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql2.LeaderboardData3
import app.graphql2.LeaderboardData4

object NestedItemListAdapter : Adapter<LeaderboardData3> {
  val RESPONSE_NAMES = listOf<String>(ListHolderAdapter2.unscramble(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardData3 {
    var leaderboard: LeaderboardData4? = null
    while (true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the nested object before ConditionalFieldAdapter reads it, and
        // nullable() turns a JSON null into a null leaderboard.
        0 -> leaderboard = ConditionalFieldAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the key never appears, ngpLeaderboard stays null instead of failing.
    return LeaderboardData3(
      ngpLeaderboard = leaderboard
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LeaderboardData3) {
    // The key is written on every call, with JSON null when ngpLeaderboard is null.
    writer.name(ListHolderAdapter2.unscramble(""))
    ConditionalFieldAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard)
  }
}
