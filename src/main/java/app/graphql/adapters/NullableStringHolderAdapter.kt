/*
 * Converts between JSON and DescriptionWrapper, which holds one nullable description string;
 * toJson delegates to writeValue, which writes the same key that fromJson looks for.
 */
package app.graphql.adapters

import app.graphql2.DescriptionWrapper
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NullableStringHolderAdapter : Adapter<DescriptionWrapper> {
    val FIELD_NAMES: List<String> = listOf(ListHolderAdapter2.unscramble(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DescriptionWrapper {
        var description: String? = null

        // selectName returns 0 for the description key, skips any other key and returns -1 at the
        // end of the object, which ends the loop.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If the key never appears, description stays null, so an absent field and a JSON null
        // give the same result.
        return DescriptionWrapper(
            description = description,
        )
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DescriptionWrapper) {
        writer.name(ListHolderAdapter2.unscramble(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DescriptionWrapper) {
        writeValue(writer, customScalarAdapters, value)
    }
}
