/*
 * Converts PreferredLanguage to and from a JSON object with one required string field, which fills
 * preferredLanguageForGame on read and is written from it on write.
 */
package app.graphql.adapters

import app.graphql2.PreferredLanguage
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StringValueAdapter : Adapter<PreferredLanguage> {
    init {
        // Set before the field names below are decoded.
        ListHolderAdapter2.stamp = 1799
    }

    val RESPONSE_NAMES = listOf(ListHolderAdapter2.unscramble(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreferredLanguage {
        var value: String? = null
        while (true) {
            // Index 0 is the only listed name; any other result from selectName stops reading.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response without the field leaves value null, so the !! throws instead of producing a
        // PreferredLanguage.
        return PreferredLanguage(preferredLanguageForGame = value!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PreferredLanguage) {
        writer.name(ListHolderAdapter2.unscramble(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.preferredLanguageForGame)
    }
}
