/*
 * Converts a PreviousOccurrenceData3 to and from JSON. Its one optional field holds a
 * LeaderboardSummary2, which NamedOptionalAdapter reads and writes inside a buffered object
 * wrapper.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql2.LeaderboardSummary2
import app.graphql2.PreviousOccurrenceData3

@StabilityInferred(parameters = 0)
object ObjectWrapperAdapter6 : Adapter<PreviousOccurrenceData3> {
  val fieldNames = listOf(ListHolderAdapter2.unscramble(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreviousOccurrenceData3 {
    var previousOccurrence: LeaderboardSummary2? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> {
          previousOccurrence = NamedOptionalAdapter.obj(true).nullable()
            .fromJson(reader, customScalarAdapters)
        }
        else ->  break
      }
    }
    // previousOccurrence is null both when the field is absent and when its value is JSON null.
    return PreviousOccurrenceData3(
      previousOccurrence = previousOccurrence
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      PreviousOccurrenceData3) {
    // The name is decoded the same way as fieldNames, so output written here reads back through
    // fromJson.
    writer.name(ListHolderAdapter2.unscramble(""))
    NamedOptionalAdapter.obj(true).nullable().toJson(writer,
        customScalarAdapters, value.previousOccurrence)
  }
}
