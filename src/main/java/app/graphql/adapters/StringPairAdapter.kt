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
        StringDecoder.seed = 1799
    }

    val fieldNames = listOf(StringDecoder.decode(""), StringDecoder.decode(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementNotice {
        var title: String? = null
        var detail: String? = null

        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> detail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return AchievementNotice(title!!, detail)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementNotice) {
        writer.name(StringDecoder.decode(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name(StringDecoder.decode(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.detail)
    }
}
