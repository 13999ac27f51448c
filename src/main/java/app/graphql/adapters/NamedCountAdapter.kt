/*
 * Converts CaptchaConfig to and from a JSON object with one string field and one integer field,
 * reading them by their position in FIELD_NAMES and writing them in the same order.
 */
package app.graphql.adapters

import app.graphql2.CaptchaConfig
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NamedCountAdapter : Adapter<CaptchaConfig> {
    init {
        // Set before the field names below are decoded.
        ListHolderAdapter2.stamp = 1799
    }

    val FIELD_NAMES = listOf(ListHolderAdapter2.unscramble(""), ListHolderAdapter2.unscramble(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CaptchaConfig {
        var name: String? = null
        var count: Int? = null
        while (true) {
            // Index 0 fills name and index 1 fills count, so the fields may arrive in either
            // order; any other result from selectName ends the loop.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> count = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // name becomes the first constructor argument, written back as siteKey, and count the
        // second, written back as timeoutMs; a missing field makes the !! throw.
        return CaptchaConfig(name!!, count!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CaptchaConfig) {
        writer.name(ListHolderAdapter2.unscramble(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.siteKey)
        writer.name(ListHolderAdapter2.unscramble(""))
        IntAdapter.toJson(writer, customScalarAdapters, value.timeoutMs)
    }
}
