/*
 * Converts between a JSON object and SuccessResult, whose single optional flag is read with
 * NullableBooleanAdapter. A missing field, or a JSON null, leaves the flag null. toJson always
 * writes the field, using a JSON null when the flag is absent.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import app.graphql2.SuccessResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
internal object OptionalBooleanAdapter : Adapter<SuccessResult> {
    init {
        // Set before any string below is decoded.
        ListHolderAdapter2.stamp = 1799
    }

    val RESPONSE_NAMES = listOf(ListHolderAdapter2.unscramble(""))

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): SuccessResult {
        var success: Boolean? = null

        // Loops while the only listed name matches, so a repeated name keeps its last value, and
        // an object without it yields null.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        }

        return SuccessResult(success = success)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SuccessResult,
    ) {
        // The name is written even when success is null, so parsing the output gives back the same
        // value.
        writer.name(ListHolderAdapter2.unscramble(""))
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
}
