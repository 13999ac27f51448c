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
        StringTable2.stamp = 1799
    }

    val RESPONSE_NAMES = listOf(StringTable2.decode(""), StringTable2.decode(""),
        StringTable2.decode(""),
    )

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ValidationRule {
        var minLength: Int? = null
        var maxLength: Int? = null
        var validationPattern: String? = null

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
        writer.name(StringTable2.decode(""))
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.minLength)
        writer.name(StringTable2.decode(""))
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxLength)
        writer.name(StringTable2.decode(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.validationPattern)
    }
}
