/*
 * Maps an Evidence to and from a JSON object with two nullable string fields, text and
 * evidenceKey, matched by their index in FIELD_NAMES.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StringPairAdapter4 : Adapter<Evidence> {
    val FIELD_NAMES: List<String> = listOf(IdAdapter.decryptString(""), IdAdapter.decryptString(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Evidence {
        var text: String? = null
        var evidenceKey: String? = null
        // Either field may be absent or JSON null and then stays null, so no missing field makes
        // this method fail. The loop ends when selectName returns any index other than 0 or 1.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> evidenceKey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Evidence(text = text, evidenceKey = evidenceKey)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Evidence) {
        // toJson writes both names even when their values are null.
        writer.name(IdAdapter.decryptString(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
        writer.name(IdAdapter.decryptString(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.evidenceKey)
    }
}
