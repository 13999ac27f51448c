/*
 * Maps the single nullable field of LeaderboardData2 to and from JSON. The nested object goes to
 * LinkAdapter, wrapped so that a JSON null becomes a null property and a null property is written
 * as JSON null.
 */
package app.graphql.adapters

import app.graphql2.LeaderboardAltWrapper
import app.graphql2.LeaderboardData2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ItemHolderAdapter : Adapter<LeaderboardData2> {
  init {
    // set before the field names are looked up
    ListHolderAdapter2.stamp = 1799
  }

  val FIELD_NAMES: List<String> = listOf(
    ListHolderAdapter2.unscramble("")
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LeaderboardData2 {
    var previousOccurrence: LeaderboardAltWrapper? = null

    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        // obj(true) buffers the nested object so that LinkAdapter can rewind within it. A missing
        // field also leaves previousOccurrence null.
        0 -> previousOccurrence =
            LinkAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return LeaderboardData2(
      ngpLeaderboard_previousOccurrence = previousOccurrence
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LeaderboardData2
  ) {
    writer.name(ListHolderAdapter2.unscramble(""))
    // Uses the same wrapper chain as fromJson, so buffering and null handling match in both
    // directions.
    LinkAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard_previousOccurrence)
  }
}
