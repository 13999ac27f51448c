/*
 * Reads and writes AchievementNotice, which has a required name string and an optional message
 * string. fromJson collects both by key in any order and enforces only the first, while toJson
 * writes both keys in a fixed order.
 */
package app.graphql.adapters

import app.graphql2.AchievementNotice
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter for AchievementNotice with a required and an optional string field.
 */
object StringPairAdapter : Adapter<AchievementNotice> {
    // Set before any string is decoded.
    init {
        ListHolderAdapter2.stamp = 1799
    }

    /**
     * Index 0 maps to the required string and index 1 to the optional one, matching the when
     * branches below.
     */
    val fieldNames = listOf(ListHolderAdapter2.unscramble(""), ListHolderAdapter2.unscramble(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementNotice {
        var title: String? = null
        var detail: String? = null

        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                // NullableStringAdapter accepts a JSON null here.
                1 -> detail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing name throws NullPointerException; a missing message becomes null.
        return AchievementNotice(title!!, detail)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementNotice) {
        writer.name(ListHolderAdapter2.unscramble(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
        writer.name(ListHolderAdapter2.unscramble(""))
        // A null message is still written, as JSON null.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
}
