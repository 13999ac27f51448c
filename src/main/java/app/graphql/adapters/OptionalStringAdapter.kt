/*
 * Converts between a JSON object and DescriptionData, which holds one optional string. fromJson
 * keeps the value of the only listed name and leaves it null when the name is missing or its value
 * is a JSON null. toJson always writes the name, with a JSON null when the description is absent.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import app.graphql2.DescriptionData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
internal object OptionalStringAdapter : Adapter<DescriptionData> {
    init {
        // Set before any string below is decoded.
        ListHolderAdapter2.stamp = 1799
    }

    val RESPONSE_NAMES = listOf(ListHolderAdapter2.unscramble(""))

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): DescriptionData {
        var description: String? = null

        // The loop ends at the first result other than 0, which is any result for an object that
        // lacks the name.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        }

        // An empty object gives a DescriptionData whose description is null.
        return DescriptionData(description = description)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DescriptionData,
    ) {
        // The name is written even for a null description, so the output keeps the field in place.
        writer.name(ListHolderAdapter2.unscramble(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
}
