/*
 * Converts ImpressionToken to and from a JSON object with one nullable string field. Reading stops
 * at the first key not in FIELD_NAMES, so a missing key leaves the token null. Writing always
 * emits the name, with null when the token is absent.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ImpressionTokenAdapter : Adapter<ImpressionToken> {
    /**
     * Holds the one response name; selectName returns 0 for it.
     */
    val FIELD_NAMES: List<String> = listOf(IdAdapter.decryptString(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImpressionToken {
        var impressionToken: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> impressionToken = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return ImpressionToken(impressionToken = impressionToken)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImpressionToken) {
        writer.name(IdAdapter.decryptString(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.impressionToken)
    }
}
