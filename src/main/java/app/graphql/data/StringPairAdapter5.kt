/*
 * Maps a KeyUrlPair to and from a JSON object with two nullable string fields. key sits at index 0
 * of nameKeys and url at index 1, and toJson writes them in that same order.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
object StringPairAdapter5 : Adapter<KeyUrlPair> {
    val nameKeys: List<String> = listOf(
        IdAdapter.decryptString(""),
        IdAdapter.decryptString(""),
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): KeyUrlPair {
        var key: String? = null
        var url: String? = null
        while (true) {
            // selectName returns the matching index into nameKeys, and any other value ends the
            // loop. A field that never appears stays null instead of causing a failure.
            when (reader.selectName(nameKeys)) {
                0 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return KeyUrlPair(key, url)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: KeyUrlPair,
    ) {
        // Both names are written even when their values are null. A null key or url therefore
        // appears as JSON null rather than being left out.
        writer.name(IdAdapter.decryptString(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
        writer.name(IdAdapter.decryptString(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
