/*
 * Maps a StringPair to and from a JSON object with two nullable string fields, matching names
 * against a two-entry fieldNames list.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object StringPairAdapter3: Adapter<StringPair> {
    public val fieldNames: List<String> = listOf(IdAdapter.decryptString(""),IdAdapter.decryptString(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StringPair  {
        var first: String? = null
        var second: String? = null
        // selectName gives the index of the matched name, so the fields may arrive in either
        // order. Any other result ends the loop.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> first = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> second = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Either value is null when its field is missing or JSON null.
        return StringPair(first, second)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StringPair) {
        // toJson always writes both fields, first and then second, and writes JSON null for a
        // missing value.
        writer.name(IdAdapter.decryptString(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.first)

        writer.name(IdAdapter.decryptString(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.second)

    }
}
