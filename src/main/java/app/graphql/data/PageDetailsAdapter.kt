/*
 * Maps a ContentRating to and from a flat JSON object of nine optional fields: five nullable
 * strings, three nullable ints and one nullable list of NumberTextAdapter objects. fromJson fills
 * one local per field index returned by selectName and then builds ContentRating, renaming several
 * locals on the way. writeValue writes the same nine names in the same list order. Any field
 * missing from the input stays null, because nothing here checks whether a field is present.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@StabilityInferred(parameters = 0)
object PageDetailsAdapter: Adapter<ContentRating> {
    /**
     * Each name's position is the index selectName returns. Entries 0 to 8 must stay in the same
     * order as the when branches in fromJson and the writes in writeValue, because reordering one
     * side alone swaps fields.
     */
    val fieldNames: List<String> = listOf(IdAdapter.decryptString(""), IdAdapter.decryptString(""),
        IdAdapter.decryptString(""), IdAdapter.decryptString(""), IdAdapter.decryptString(""), IdAdapter.decryptString(""),
        IdAdapter.decryptString(""), IdAdapter.decryptString(""), IdAdapter.decryptString(""))

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ContentRating {
        var certificationValue: String? = null
        var certificationSystemId: Int? = null
        var id: Int? = null
        var name: String? = null
        var tag0: String? = null
        var rating: Int? = null
        var reasons: List<IconText?>? = null
        var description: String? = null
        var reason: String? = null
        // Each pass reads one known field. A later duplicate of a name overwrites the earlier
        // value, and an index outside 0 to 8 ends the loop.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> certificationValue =
                    NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> certificationSystemId =
                    NullableIntAdapter.fromJson(reader, customScalarAdapters)
                2 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                3 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> tag0 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> rating = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // obj(false) reads each element as an object without buffering it first. The inner
                // nullable() allows null entries inside the array, list() reads the JSON array,
                // and the outer nullable() allows the whole field to be null.
                6 ->
                    reasons = NumberTextAdapter.obj(false).nullable().list().nullable()
                        .fromJson(reader, customScalarAdapters)
                7 -> {
                    description =
                        NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Never taken while counter keeps its initial value
                    if (counter <= 2136) {
                        while (true) {
                            val probe = counter + 143
                            if (probe != 31) {
                                if (probe == 78) {
                                    while (true) {
                                        counter = ((counter shr 66) * 63) xor 0x561
                                    }
                                }
                                if (probe != 260) {
                                    continue
                                }
                            } else {
                                counter = counter xor 0x4e6
                            }
                            while (true) {
                                counter = counter * 114 % 108 % 26
                                counter = counter xor 0x4e6
                            }
                        }
                    }
                }
                8 -> reason =
                    NullableStringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // Local names differ from the constructor's. For example, the value read at index 2
        // becomes boardId and the one read at index 5 becomes maturityLevel.
        return ContentRating(
            certificationValue = certificationValue,
            certificationRatingId = certificationSystemId,
            boardId = id,
            boardName = name,
            i18nRating = tag0,
            maturityLevel = rating,
            reasons = reasons,
            maturityDescription = description,
            shortDescription = reason
        )
    }

    var counter = 2137

    val BUFFER_SIZE: Int = 8

    /**
     * Delegates to writeValue, which writes only names and values, so whatever calls this adapter
     * begins and ends the surrounding object.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: ContentRating,
    ) {
        writeValue(writer, customScalarAdapters, `value`)
    }

    /**
     * Writes all nine names even when a value is null, so every output object has every key, with
     * JSON null for absent values. A reasons list such as [item, null] is written with its null
     * element kept.
     */
    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: ContentRating,
    ) {
        writer.name(IdAdapter.decryptString(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters,
            `value`.certificationValue)
        writer.name(IdAdapter.decryptString(""))
        NullableIntAdapter.toJson(writer, customScalarAdapters,
            `value`.certificationRatingId)
        writer.name(IdAdapter.decryptString(""))
        NullableIntAdapter.toJson(writer, customScalarAdapters, `value`.boardId)
        writer.name(IdAdapter.decryptString(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, `value`.boardName)
        writer.name(IdAdapter.decryptString(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, `value`.i18nRating)
        writer.name(IdAdapter.decryptString(""))
        NullableIntAdapter.toJson(writer, customScalarAdapters, `value`.maturityLevel)
        writer.name(IdAdapter.decryptString(""))
        NumberTextAdapter.obj(false).nullable().list().nullable()
            .toJson(writer, customScalarAdapters, `value`.reasons)
        writer.name(IdAdapter.decryptString(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, `value`.maturityDescription)
        writer.name(IdAdapter.decryptString(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, `value`.shortDescription)
    }
}
