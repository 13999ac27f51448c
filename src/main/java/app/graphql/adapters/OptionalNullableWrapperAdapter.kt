/*
 * Maps a LeaderboardData5 to and from a JSON object with one optional leaderboard field. The
 * nested object is read and written by ConditionalStringAdapter, buffered through obj(true) and
 * allowed to be null through nullable().
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.LeaderboardData5
import app.graphql2.LeaderboardRef

object OptionalNullableWrapperAdapter : Adapter<LeaderboardData5> {
  init {
    ListHolderAdapter2.stamp = 1799
  }

  val RESPONSE_NAMES = listOf(ListHolderAdapter2.unscramble(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardData5 {
    var leaderboard: LeaderboardRef? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A JSON null or an absent field leaves leaderboard null; otherwise the object is buffered
        // before the inner adapter reads it.
        0 -> leaderboard = ConditionalStringAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The local leaderboard is stored in the ngpLeaderboard property; no !! check is made, so null
    // passes through.
    return LeaderboardData5(
      ngpLeaderboard = leaderboard
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardData5) {
    writer.name(ListHolderAdapter2.unscramble(""))
    // A null ngpLeaderboard is written as JSON null under the field name.
    ConditionalStringAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard)
  }
}
