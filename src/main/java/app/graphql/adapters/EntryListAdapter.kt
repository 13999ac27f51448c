/*
 * Converts between JSON and SubmitStatData, whose single field is a list of TypedStatOutcome.
 * fromJson matches that field by the name in RESPONSE_NAMES and parses it with NamedBodyAdapter,
 * wrapped as a buffered object list; toJson writes the same name and list back.
 */
package app.graphql.adapters

import app.graphql2.SubmitStatData
import app.graphql2.TypedStatOutcome
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object EntryListAdapter : Adapter<SubmitStatData> {
  val RESPONSE_NAMES: List<String> = listOf(
    ListHolderAdapter2.unscramble("")
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SubmitStatData {
    var statValues: List<TypedStatOutcome>? = null
    while(true) {
      // The loop keeps reading while selectName returns 0, the index of the only known name, and
      // stops on any other result.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> statValues =
            NamedBodyAdapter.obj(true).list().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // The !! throws NullPointerException when the field never appeared, so a response without it
    // fails rather than giving an empty list.
    return SubmitStatData(
      statValues = statValues!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SubmitStatData
  ) {
    writer.name(ListHolderAdapter2.unscramble(""))
    NamedBodyAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.statValues)
  }
}
