/*
 * Maps a PreviousOccurrenceData2 to and from a JSON object with one optional previousOccurrence
 * field. The nested object is delegated to ConditionalNodeAdapter, buffered by obj(true) and made
 * null-tolerant by nullable().
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.LeaderboardData8
import app.graphql2.PreviousOccurrenceData2

object OptionalItemWrapperAdapter : Adapter<PreviousOccurrenceData2> {
  init {
    ListHolderAdapter2.stamp = 1799
  }

  val RESPONSE_NAMES = listOf(ListHolderAdapter2.unscramble(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreviousOccurrenceData2 {
    var previousOccurrence: LeaderboardData8? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // nullable() returns null for a JSON null without calling the inner adapter; a non-null
        // value is buffered and passed on.
        0 -> previousOccurrence = ConditionalNodeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // There is no !! here, so an absent or null field yields a PreviousOccurrenceData2 whose
    // previousOccurrence is null.
    return PreviousOccurrenceData2(
      previousOccurrence = previousOccurrence
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PreviousOccurrenceData2) {
    writer.name(ListHolderAdapter2.unscramble(""))
    // A null previousOccurrence is written as an explicit JSON null, not omitted.
    ConditionalNodeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.previousOccurrence)
  }
}
