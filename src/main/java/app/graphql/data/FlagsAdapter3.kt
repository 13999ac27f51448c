/*
 * Reads and writes a pagination record of one optional cursor string and two required booleans as
 * PaginationInfo. fromJson walks the object's keys, sends each matched FIELD_NAMES index to the
 * string or boolean adapter, and builds the result once the key loop ends. toJson emits the three
 * keys in the same order as FIELD_NAMES. Both methods work on the fields of an object the caller
 * has already opened.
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
object FlagsAdapter3 : Adapter<PaginationInfo> {

    /**
     * The position of each name sets its branch in fromJson: 0 is endCursor, 1 is hasNextPage and
     * 2 is hasPreviousPage.
     */
    val FIELD_NAMES: List<String> = listOf(
            IdAdapter.decryptString(""),
            IdAdapter.decryptString(""),
            IdAdapter.decryptString("")
    )

    @JvmField
    var retryCount = 0x76b

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginationInfo {
        var endCursor: String? = null
        var hasNextPage: Boolean? = null
        var hasPreviousPage: Boolean? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> {
                    endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // runs only when retryCount no longer holds its initial value
                    if ((retryCount xor 0x76b) != 0) {
                        while (true) {
                            val previous = retryCount
                            val shifted = previous + 52
                            if (shifted != 28) {
                                if (shifted != 129) continue
                                retryCount = previous % 27 % 61
                            }
                            retryCount = retryCount + previous + previous
                        }
                    }
                }
                // BooleanAdapter is not nullable, so a JSON null here fails inside the adapter
                // rather than at the later check.
                1 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If either boolean key never appeared, the !! throws NullPointerException. An absent
        // cursor is simply null.
        return PaginationInfo(
            endCursor = endCursor,
            hasNextPage = hasNextPage!!,
            hasPreviousPage = hasPreviousPage!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaginationInfo) {
        writer.name(IdAdapter.decryptString(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)

        writer.name(IdAdapter.decryptString(""))
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)

        writer.name(IdAdapter.decryptString(""))
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)
    }
}
