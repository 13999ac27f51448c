/*
 * Reads and writes StringValue, whose only field is a string that may be JSON null.
 * NullableStringAdapter carries that null through in both directions, so no case here fails.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.StringValue

object OptionalStringAdapter3 : Adapter<StringValue> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StringValue {
        var value: String? = null
        while (true) {
            when (reader.selectName(SELECT_NAMES)) {
                // If the name never appears, value stays null, which makes a missing field
                // indistinguishable from an explicit null.
                0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return StringValue(value = value, )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: StringValue) {
        // The name is always written, even when value is null, so the output holds a JSON null
        // rather than leaving the field out.
        writer.name(ListHolderAdapter2.unscramble(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }


    val SELECT_NAMES: List<String> = listOf(ListHolderAdapter2.unscramble(""))
}
