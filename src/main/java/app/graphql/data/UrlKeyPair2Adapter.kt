/*
 * Converts UrlKeyPair2 to and from a JSON object of two nullable strings, url and key, at indexes
 * 0 and 1 in fieldNames. toJson simply forwards to writeValue.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UrlKeyPair2Adapter : Adapter<UrlKeyPair2> {
    val fieldNames = listOf(IdAdapter.decryptString(""), IdAdapter.decryptString(""))
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UrlKeyPair2 {
        var urlParam: String? = null
        var keyParam: String? = null

        // Absent fields and JSON nulls both leave their variable null, so this method needs
        // neither field. A repeated name keeps its last value.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> urlParam = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> keyParam = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return UrlKeyPair2(
            url = urlParam,
            key = keyParam
        )
    }

    /**
     * Writes both names in fieldNames order even when the values are null, so the output always
     * has two entries.
     */
    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UrlKeyPair2) {
        writer.name(IdAdapter.decryptString(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name(IdAdapter.decryptString(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UrlKeyPair2) {
        writeValue(writer, customScalarAdapters, value)
    }
}
