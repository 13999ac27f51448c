/*
 * Decodes and encodes PageInfo pagination data. fromJson reads four fields by their index in
 * fieldNames until selectName yields something outside 0..3, then builds PageInfo. toJson writes
 * the same fields in that index order. Both cursors are optional strings read with
 * NullableStringAdapter, while both page flags are booleans that must be present.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
object FlagsAdapter2 : Adapter<PageInfo> {
    public val stabilityFlags: Int = 8
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            PageInfo {
        var startCursor: String? = null
        var endCursor: String? = null
        // The flags are Boolean? so an absent flag can be detected. hasNextPage and
        // hasPreviousPage are forced with !! when the read ends, so a response missing either
        // throws NullPointerException, whereas a missing cursor just stays null.
        var hasNextPage: Boolean? = null
        var hasPreviousPage: Boolean? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> startCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> {
                    hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // Never taken: scratch starts at 7988 and only changes inside this branch.
                    if (scratch <= 7987) {
                        var i: Int
                        do {
                            i = scratch
                        } while (i + 78 != 5)
                        scratch = (i * 24) shr 76
                    }
                }
                3 -> hasPreviousPage = BooleanAdapter.fromJson(reader,
                        customScalarAdapters)
                else -> return PageInfo(
                    startCursor = startCursor,
                    endCursor = endCursor,
                    hasNextPage = hasNextPage!!,
                    hasPreviousPage = hasPreviousPage!!
                )
            }
        }
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PageInfo,
    ) {
        // Emits startCursor, endCursor, hasNextPage and hasPreviousPage in that order, matching
        // indexes 0 to 3 of fromJson. A null cursor is written as JSON null by
        // NullableStringAdapter.
        writer.name(IdAdapter.decryptString(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.startCursor)
        writer.name(IdAdapter.decryptString(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
        writer.name(IdAdapter.decryptString(""))
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
        writer.name(IdAdapter.decryptString(""))
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)
    }

    /**
     * The index in this list is what selectName returns, so its order must stay in step with the
     * when branches in fromJson.
     */
    internal val fieldNames: List<String> = listOf<String>(
        IdAdapter.decryptString(""),
        IdAdapter.decryptString(""),
        IdAdapter.decryptString(""),
        IdAdapter.decryptString("")
    )
    internal var scratch: Int = 7988
}
