/*
 * Reads and writes UrlKeyPair as a JSON object with two nullable string fields: url at index 0 and
 * key at index 1 of fieldNames.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UrlKeyPairAdapter: Adapter<UrlKeyPair> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UrlKeyPair {
        var url: String? = null
        var key: String? = null
        while(true) {
            // fieldNames is declared below, but it is set when the object is initialised, before
            // fromJson can run.
            when (reader.selectName(fieldNames)) {
                0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Missing fields stay null, so any object, even an empty one, yields a UrlKeyPair.
        return UrlKeyPair(url = url, key = key)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UrlKeyPair) {
        // Both names are written even when their values are null.
        writer.name(IdAdapter.decryptString(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name(IdAdapter.decryptString(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
    }

    val stabilityVersion: Int = 8
    val fieldNames: List<String> = listOf<String>(IdAdapter.decryptString(""), IdAdapter.decryptString(""))
}
