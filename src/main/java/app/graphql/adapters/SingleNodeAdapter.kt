/*
 * Reads and writes PreviousOccurrenceData, which carries one optional nested leaderboard object.
 * The nested value goes through StringWithOptionalFragmentAdapter wrapped with obj(true), which
 * buffers the nested object so that adapter can read it more than once. nullable() lets a JSON
 * null pass through as null.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import app.graphql2.NgpLeaderboardHolder
import app.graphql2.PreviousOccurrenceData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Adapter for [PreviousOccurrenceData]. */
@StabilityInferred(parameters = 0)
object SingleNodeAdapter : Adapter<PreviousOccurrenceData> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreviousOccurrenceData {
    var node: NgpLeaderboardHolder? = null
    // The loop runs only while the next name is the one listed field. Reaching the end of the
    // object returns a value other than 0 and stops it.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      node = StringWithOptionalFragmentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
    }

    return PreviousOccurrenceData(
      ngpLeaderboard_previousOccurrence = node
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PreviousOccurrenceData) {
    writer.name(ListHolderAdapter2.unscramble(""))
    // This mirrors the obj(true).nullable() chain used in fromJson, so both directions handle the
    // nested object the same way.
    StringWithOptionalFragmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard_previousOccurrence)
  }

  init {
    ListHolderAdapter2.stamp = 1799
  }

  val RESPONSE_NAMES: List<String> = listOf(
    ListHolderAdapter2.unscramble("")
  )
}
