/*
 * Converts PairData to and from a JSON object holding two untyped values: fromJson collects them
 * in whatever order the fields arrive, then builds the object, and toJson writes them back in a
 * fixed order. The first value may be null and goes through NullableAnyAdapter, while the second
 * goes through AnyAdapter and must be present.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object AnyPairAdapter : Adapter<PairData> {
  public const val STABLE_SIZE: Int = 8

  public val RESPONSE_NAMES: List<String> = listOf(IdAdapter.decryptString(""),
      IdAdapter.decryptString(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PairData {
    var first: Any? = null
    var second: Any? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> first = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        1 -> second = AnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // second!! throws NullPointerException when that field never appeared in the object, so such a
    // response fails here rather than later.
    return PairData(
      first = first,
      second = second!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: PairData) {
    writer.name(IdAdapter.decryptString(""))
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.first)
    writer.name(IdAdapter.decryptString(""))
    AnyAdapter.toJson(writer, customScalarAdapters, value.second)
  }
}
