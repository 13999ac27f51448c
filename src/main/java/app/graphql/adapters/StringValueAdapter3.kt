/*
 * Maps OptionalStringValue to and from a response object with one nullable string field, in the
 * same way as OptionalStringAdapter2. Either object can be used where an
 * Adapter<OptionalStringValue> is expected. An absent field and a JSON null both give value =
 * null.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import app.graphql2.OptionalStringValue
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
object StringValueAdapter3 : Adapter<OptionalStringValue> {
    private val RESPONSE_NAMES: List<String> = listOf(
        ""
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): OptionalStringValue {
        var field: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // If the name appears twice, the last value read wins.
                0 -> field = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }


        return OptionalStringValue(value = field)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OptionalStringValue) {
        
        writer.name("")
        // A null value is written as JSON null, keeping the field present in the output.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)

    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OptionalStringValue) {
        writeValue(writer, customScalarAdapters, value)
    }

}
