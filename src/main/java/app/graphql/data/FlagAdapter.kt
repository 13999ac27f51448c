/*
 * Reads and writes CursorPageInfo, the paging state made of a required hasNextPage flag and an
 * optional endCursor. fromJson keeps whichever of the two fields it meets and builds the result
 * afterwards, while toJson emits the flag first and the cursor second.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object FlagAdapter : Adapter<CursorPageInfo> {
  public const val STABLE_SIZE: Int = 8

  public val RESPONSE_NAMES: List<String> = listOf(IdAdapter.decryptString(""),
      IdAdapter.decryptString(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CursorPageInfo {
    var hasNextPage: Boolean? = null
    var endCursor: String? = null
    // Each turn reads one value; the loop ends as soon as selectName gives an index outside
    // RESPONSE_NAMES.
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // hasNextPage!! throws when the flag was absent, whereas a missing endCursor simply stays
    // null.
    return CursorPageInfo(
      hasNextPage = hasNextPage!!,
      endCursor = endCursor
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CursorPageInfo) {
    writer.name(IdAdapter.decryptString(""))
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    writer.name(IdAdapter.decryptString(""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
  }
}
