package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import app.graphql2.OptionalStringValue2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
object StringValueAdapter3 : Adapter<OptionalStringValue2> {
    private val RESPONSE_NAMES: List<String> = listOf(
        ""
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): OptionalStringValue2 {
        var field: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> field = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }


        return OptionalStringValue2(value = field)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OptionalStringValue2) {
        
        writer.name("")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)

    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OptionalStringValue2) {
        writeValue(writer, customScalarAdapters, value)
    }

}
