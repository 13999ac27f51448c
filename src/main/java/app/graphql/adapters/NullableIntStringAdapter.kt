/*
 * Converts between a JSON object and ValidationRule, which holds two optional integers and an
 * optional string. fromJson loops over selectName and stores each recognised field by its index in
 * RESPONSE_NAMES. Absent fields stay null, and no field is required. toJson writes all three names
 * in the same order, with a JSON null for each missing value.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import app.graphql2.ValidationRule
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
internal object NullableIntStringAdapter : Adapter<ValidationRule> {
    init {
        // Set before any string below is decoded.
        ListHolderAdapter2.stamp = 1799
    }

    /**
     * The order of these names sets the indices matched below: 0 and 1 hold integers, and 2 holds
     * the pattern string.
     */
    val RESPONSE_NAMES = listOf(ListHolderAdapter2.unscramble(""), ListHolderAdapter2.unscramble(""),
        ListHolderAdapter2.unscramble(""),
    )

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ValidationRule {
        var minLength: Int? = null
        var maxLength: Int? = null
        var validationPattern: String? = null

        // Each match overwrites the earlier value, so a repeated name keeps its last value. The
        // first result outside 0 to 2 leaves the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> minLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> maxLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                2 -> validationPattern = NullableStringAdapter.fromJson(
                    reader,
                    customScalarAdapters
                )
                else -> break
            }
        }

        // No value is checked here, so the result may have minLength greater than maxLength, or
        // all three fields null.
        return ValidationRule(
            minLength = minLength,
            maxLength = maxLength,
            validationPattern = validationPattern
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ValidationRule,
    ) {
        // Every field is written even when its value is null, so the output always carries three
        // names.
        writer.name(ListHolderAdapter2.unscramble(""))
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.minLength)
        writer.name(ListHolderAdapter2.unscramble(""))
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxLength)
        writer.name(ListHolderAdapter2.unscramble(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.validationPattern)
    }
}
