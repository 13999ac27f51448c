/*
 * Converts FieldsData to and from a seven-field JSON object. It holds three required strings
 * (title, slug, url), three untyped values (content, extra, image) and an optional int rating.
 * Reading maps each key by its index in fieldNames and stops at the first key outside the list;
 * writing emits all seven fields in the same order.
 */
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
        var title: String? = null
        var slug: String? = null
        var content: Any? = null
        var url: String? = null
        var extra: Any? = null
        var image: Any? = null
        var rating: Int? = null

        while (true) {
            // fieldNames is declared further down, but it is set up when the object initializes,
            // before any fromJson call.
            when (reader.selectName(fieldNames)) {
                // Indexes 0, 1 and 3 use the non-null string adapter; the others accept a JSON
                // null.
                0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
                // NullableAnyAdapter takes any JSON value, so a nested object or array comes
                // through untyped.
                2 -> content = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                3 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> extra = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                5 -> image = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                6 -> rating = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing title, slug or url fails here with a null-pointer exception; the other four
        // fields default to null.
        return FieldsData(
                title = title!!,
                slug = slug!!,
                content = content,
                url = url!!,
                extra = extra,
                image = image,
                rating = rating
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FieldsData) {
        // Null values are written too, so the output always holds seven entries.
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
