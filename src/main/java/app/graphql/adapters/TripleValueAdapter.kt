/*
 * Converts a TournamentEntry to and from JSON with three fields matched by index in fieldNames: a
 * required name string, an optional player-entry count, and an optional recurring-state object
 * read through NamedMaybeAdapter. fromJson collects whichever fields appear, in any order, until
 * selectName stops matching, then builds the entry. toJson writes all three in list order.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql2.RecurringStates
import app.graphql2.TournamentEntry

@StabilityInferred(parameters = 0)
object TripleValueAdapter : Adapter<TournamentEntry> {
  val fieldNames = listOf(
    ListHolderAdapter2.unscramble(""),
    ListHolderAdapter2.unscramble(""),
    ListHolderAdapter2.unscramble("")
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TournamentEntry {
    var name: String? = null
    var totalPlayerEntries: Int? = null
    var recurringState: RecurringStates? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> {
          name = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        1 -> {
          // The count stays null for a JSON null value as well as for an absent field.
          totalPlayerEntries = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        }
        2 -> {
          recurringState = NamedMaybeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        }
        else ->  break
      }
    }
    // Only name is required; building the entry throws if it was never read.
    return TournamentEntry(
      name = name!!,
      totalPlayerEntries = totalPlayerEntries,
      recurringState = recurringState
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TournamentEntry) {
    writer.name(ListHolderAdapter2.unscramble(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name(ListHolderAdapter2.unscramble(""))
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalPlayerEntries)
    writer.name(ListHolderAdapter2.unscramble(""))
    // Uses the same buffered wrapper as fromJson, so both directions treat the value as one nested
    // object.
    NamedMaybeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.recurringState)
  }
}
