package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OptionalObjectAdapter : Adapter<FieldsData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FieldsData {
        var t: String? = null
        var s: String? = null
        var c: Any? = null
        var u: String? = null
        var e: Any? = null
        var i: Any? = null
        var r: Int? = null

        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> t = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> s = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> c = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                3 -> u = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> e = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                5 -> i = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                6 -> r = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return FieldsData(
                title = t!!,
                slug = s!!,
                content = c,
                url = u!!,
                extra = e,
                image = i,
                rating = r
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FieldsData) {
        writer.name(IdAdapter.decryptString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name(IdAdapter.decryptString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.slug)
        writer.name(IdAdapter.decryptString(""))
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.content)
        writer.name(IdAdapter.decryptString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name(IdAdapter.decryptString(""))
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.extra)
        writer.name(IdAdapter.decryptString(""))
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.image)
        writer.name(IdAdapter.decryptString(""))
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.rating)
    }

    @JvmField
    val fieldNames: List<String> = listOf(
            IdAdapter.decryptString(""),
            IdAdapter.decryptString(""),
            IdAdapter.decryptString(""),
            IdAdapter.decryptString(""),
            IdAdapter.decryptString(""),
            IdAdapter.decryptString(""),
            IdAdapter.decryptString("")
    )
}
