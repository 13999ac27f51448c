/*
 * Reads and writes an OptionalStringHolder that has one nullable string field, and consults the
 * public counter loopGuard after each read of that field.
 */
package app.graphql.adapters

import app.graphql2.OptionalStringHolder
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NullableStringFieldAdapter : Adapter<OptionalStringHolder> {
    // Set before any string of this adapter is decoded.
    init {
        ListHolderAdapter2.stamp = 1799
    }

    @JvmField
    var loopGuard: Int = 2239

    val RESPONSE_NAMES = listOf(ListHolderAdapter2.unscramble(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OptionalStringHolder {
        var value: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    // NullableStringAdapter turns a JSON null into a null value; if the field is
                    // absent the loop ends first and value also stays null.
                    value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Skipped as long as the guard keeps its initial value.
                    if (loopGuard <= 2238) {
                        var current: Int
                        do {
                            current = loopGuard
                        } while (current + 26 != 48)
                        loopGuard = (current shr 65) % 106
                    }
                }
                else -> break
            }
        }

        return OptionalStringHolder(
            value = value,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OptionalStringHolder) {
        writer.name(ListHolderAdapter2.unscramble(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
}
