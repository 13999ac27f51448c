/*
 * Maps a JSON object of paging data to PageInfo2 and back. Two required Booleans say whether more
 * pages follow or precede, and two optional strings carry the start and end cursors. fromJson
 * fills four locals in a name-matching loop and then builds the value. toJson writes the four
 * properties in the same order as the reading indices, without opening or closing the object.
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
object FlagsAdapter : Adapter<PageInfo2> {
    public val RESPONSE_NAMES: List<String> = listOf<String>(
        IdAdapter.decryptString(""),
        IdAdapter.decryptString(""),
        IdAdapter.decryptString(""),
        IdAdapter.decryptString("")
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageInfo2 {
        var start: String? =null
        var end: String? = null
        var hasNext: Boolean? = null
        var hasPrevious: Boolean? = null

        // Each pass matches the next field name against RESPONSE_NAMES and stores the value by its
        // index, and any other result leaves the loop. Example: a next-page flag of true, a
        // previous-page flag of false and no cursors give startCursor and endCursor null,
        // hasNextPage true and hasPreviousPage false. Leaving out either flag makes its !! below
        // throw NullPointerException.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> hasNext = BooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> hasPrevious = BooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> start = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> end = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return PageInfo2.labelOpen.let {
            PageInfo2(
                startCursor = start,
                endCursor = end,
                hasNextPage = hasNext!!,
                hasPreviousPage = hasPrevious!!,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PageInfo2
    ) {
        writer.name(IdAdapter.decryptString(""))
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)

        writer.name(IdAdapter.decryptString(""))
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)

        writer.name(IdAdapter.decryptString(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.startCursor)

        writer.name(IdAdapter.decryptString(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
    }
}
