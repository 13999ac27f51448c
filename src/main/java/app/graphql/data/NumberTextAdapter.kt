/*
 * Reads and writes IconText from a JSON object with an optional integer and an optional string,
 * where the integer becomes iconId and the string becomes text. fromJson gathers both in a
 * name-matching loop, and toJson writes them in the same order. Both methods work inside an object
 * that the caller opens and closes.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
object NumberTextAdapter : Adapter<IconText> {
    public val RESPONSE_NAMES: List<String> = listOf<String>(
        IdAdapter.decryptString(""),
        IdAdapter.decryptString("")
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IconText {
        var start :Int? =null
        var end : String? =null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> start = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> end = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both fields are optional, so an empty object {} gives IconText(iconId = null, text =
        // null) rather than an exception.
        return IconText(iconId = start, text = end,)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: IconText
    ) {
        writer.name(IdAdapter.decryptString(""))
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.iconId)

        writer.name(IdAdapter.decryptString(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
}
