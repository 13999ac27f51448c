/*
 * Converts a TokenValue to and from a JSON object with one optional string field; an absent key
 * and a JSON null both give value = null, and toJson always writes the key.
 */
package app.graphql.adapters

import app.graphql2.TokenValue
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object NullableStringHolderAdapter2 : Adapter<TokenValue> {
    init {
        ListHolderAdapter2.stamp = 1799
    }

    val RESPONSE_NAMES = listOf(ListHolderAdapter2.unscramble(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TokenValue {
        var _value: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // NullableStringAdapter accepts JSON null, so no null check follows the loop.
                0 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return TokenValue(
            value = _value
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TokenValue) {
        writer.name(ListHolderAdapter2.unscramble(""))
        // A null value is written as an explicit JSON null under the key.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
}
