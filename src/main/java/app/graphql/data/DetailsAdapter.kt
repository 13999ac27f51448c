/*
 * Reads and writes the FragmentData response object through Apollo's JSON reader and writer.
 * fromJson walks the object's fields, matching each name against RESPONSE_NAMES and decoding it
 * with the adapter for that slot, then builds FragmentData once the loop ends. writeValue emits
 * the same eleven fields in the same order, decoding each name at write time. toJson delegates to
 * writeValue, and TitledItemAdapter calls writeValue directly to place these fields inside its own
 * object.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DetailsAdapter : Adapter<FragmentData> {

    /**
     * Every local starts as null, so a field absent from the response stays null. The branch
     * indices 0 to 10 follow the order of RESPONSE_NAMES, so reordering that list without
     * reordering the branches would store values in the wrong variables.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FragmentData {
        var name: String? = null
        var title: String? = null
        var desc: String? = null
        var fav: Boolean? = null
        var follow: Boolean? = null
        var view360: Boolean? = null
        var authorName: String? = null
        var author: UrlHolder? = null
        var reference: HandleWrapper? = null
        var embedded: FeatureConfigWrapper? = null
        var linkInfo: LanguagePreference? = null

        while (true) {
            // selectName gives the position of the current field name in RESPONSE_NAMES. Any
            // result outside 0 to 10, including the end of the object, leaves the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> desc = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> fav = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                4 -> follow = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                5 -> view360 = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                6 -> authorName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                7 -> author = NameAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
                8 -> reference = ResultAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                // Only this nested adapter is built with obj(true), which asks Apollo to buffer
                // the nested object before handing it to ConditionalNodeAdapter.
                9 -> embedded = ConditionalNodeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                10 -> linkInfo = KeyValueAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        val sentinelSeed = FragmentData.sentinelSeed

        // name and title are required. If either never appeared, the !! assertion throws a
        // NullPointerException rather than building a partial object, while every other field may
        // be null.
        return FragmentData(
            name = name!!,
            title = title!!,
            description = desc,
            flagA = fav,
            flagB = follow,
            flagC = view360,
            slug = authorName,
            profile = author,
            rating = reference,
            media = embedded,
            extras = linkInfo
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FragmentData) {
        writeValue(writer, customScalarAdapters, value)
    }

    /**
     * Writes only names and values, with no begin or end object calls, so the caller must already
     * have opened an object on the writer. This lets TitledItemAdapter append these fields after
     * its own typename.
     */
    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FragmentData) {
        writer.name(IdAdapter.decryptString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name(IdAdapter.decryptString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name(IdAdapter.decryptString(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        writer.name(IdAdapter.decryptString(""))
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.flagA)
        writer.name(IdAdapter.decryptString(""))
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.flagB)
        writer.name(IdAdapter.decryptString(""))
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.flagC)
        writer.name(IdAdapter.decryptString(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.slug)
        writer.name(IdAdapter.decryptString(""))
        NameAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.profile)
        writer.name(IdAdapter.decryptString(""))
        ResultAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.rating)
        writer.name(IdAdapter.decryptString(""))
        ConditionalNodeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.media)
        writer.name(IdAdapter.decryptString(""))
        KeyValueAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.extras)
    }

    /**
     * Decoded once when the object is initialized. The position of each name is the index that
     * fromJson matches on.
     */
    val RESPONSE_NAMES = listOf(IdAdapter.decryptString(""), IdAdapter.decryptString(""), IdAdapter.decryptString(""), IdAdapter.decryptString(""), IdAdapter.decryptString(""), IdAdapter.decryptString(""), IdAdapter.decryptString(""), IdAdapter.decryptString(""), IdAdapter.decryptString(""), IdAdapter.decryptString(""), IdAdapter.decryptString(""))
}
