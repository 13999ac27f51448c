/*
 * Converts a PairData2 to and from a JSON object with two optional nested objects, each handled by
 * its own adapter. fromJson picks each field by its index in RESPONSE_NAMES, and toJson writes
 * both names in that same order, always emitting both even when a value is null.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
object SectionTreatmentsAdapter : Adapter<PairData2> {
  const val STABILITY: Int = 8

  val RESPONSE_NAMES: List<String> = listOf(
    IdAdapter.decryptString(""),
    IdAdapter.decryptString(""),
  )

  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): PairData2 {
    var first: MovieOrShowRef? = null
    var second: ArtworkWrapper? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          // obj(true) has Apollo buffer the nested object before TypedValueAdapter reads it, and
          // nullable() turns a JSON null into a null field.
          first =
              TypedValueAdapter.obj(true).nullable().fromJson(reader,
                  customScalarAdapters)

        }

        1 -> {
          second =
              ObjectWrapperAdapter.obj().nullable().fromJson(reader,
                  customScalarAdapters)

        }

        else -> break@loop
      }
    }
    // Any field that was never read stays null, and any selectName result other than 0 or 1 ends
    // the loop.
    return PairData2(
      first = first,
      second = second
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PairData2,
  ) {
    writer.name(IdAdapter.decryptString("")
    )
    TypedValueAdapter.obj(
        true).nullable().toJson(writer, customScalarAdapters, value.first)
    writer.name(IdAdapter.decryptString(""))
    ObjectWrapperAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.second)
  }
}
