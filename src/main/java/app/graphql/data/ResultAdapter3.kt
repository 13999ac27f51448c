/*
 * Reads and writes ProfileData2 as JSON for Apollo, using one child adapter per field. fromJson
 * asks the reader which of twelve known names comes next and stores the parsed value in a local
 * variable. Once no listed name is returned, it builds ProfileData2 from the twelve locals, and
 * fields never seen stay null. toJson hands off to writeData, which emits twelve name/value pairs
 * using the same child adapters. Neither direction opens or closes the JSON object itself, so the
 * caller must do that.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ResultAdapter3 : Adapter<ProfileData2> {
    @JvmField
    var sentinelSeed = 4601

    /**
     * The position of each name in this list is the index selectName returns, and the when in
     * fromJson maps that index to a field. Reordering the list would therefore route JSON keys
     * into the wrong fields.
     */
    val fieldNames = listOf(
        IdAdapter.decryptString(""),
        IdAdapter.decryptString(""),
        IdAdapter.decryptString(""),
        IdAdapter.decryptString(""),
        IdAdapter.decryptString(""),
        IdAdapter.decryptString(""),
        IdAdapter.decryptString(""),
        IdAdapter.decryptString(""),
        IdAdapter.decryptString(""),
        IdAdapter.decryptString(""),
        IdAdapter.decryptString(""),
        IdAdapter.decryptString("")
    )

    /**
     * A duplicate key is parsed again and overwrites the earlier value, because each branch simply
     * reassigns its local.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileData2 {
        var owner: Evidence? = null
        var status: app.graphql.types.ProfileStatus? = null
        var title: kotlin.String? = null
        var items: kotlin.collections.List<kotlin.String>? = null
        var summary: kotlin.String? = null
        var count: kotlin.Int? = null
        var author: Tagline? = null
        var detail: NamedValue? = null
        var media: GameModeInfo? = null
        var tags: kotlin.collections.List<KeyUrlPair>? = null
        var links: kotlin.collections.List<UrlPair>? = null
        var notes: kotlin.collections.List<GameCardData?>? = null

        loop@ while (true) {
            // Any result outside 0–11 ends the loop, and the object is built from whatever was
            // read up to that point.
            when (reader.selectName(fieldNames)) {
                0 -> owner = StringPairAdapter4.obj().nullable().fromJson(reader, customScalarAdapters)
                1 -> status = app.adapters.ProfileStatusAdapter.nullable().fromJson(reader, customScalarAdapters)
                2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // StringAdapter.list() admits no null elements, and the outer nullable() allows
                // the whole list to be absent.
                3 -> items = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                4 -> summary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> count = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                6 -> {
                    author = NullableNameWrapperAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    // Guard loop; skipped while sentinelSeed keeps its initial value
                    if (sentinelSeed <= 4600) {
                        while (true) {
                            val current = sentinelSeed
                            when (current + 182) {
                                86 -> while (true) {
                                    sentinelSeed += current
                                }
                                205 -> while (true) {
                                    sentinelSeed %= 36
                                }
                                337 -> while (true) {
                                    sentinelSeed = sentinelSeed xor 0xf80
                                }
                            }
                        }
                    }
                }
                7 -> detail = WrappedStringAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                8 -> media = NullableListAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                9 -> tags = StringPairAdapter5.obj().list().nullable().fromJson(reader, customScalarAdapters)
                10 -> links = StringPairAdapter6.obj().list().nullable().fromJson(reader, customScalarAdapters)
                // Nesting nullable, list and nullable admits both a null list and null entries
                // inside it, matching List<GameCardData?>?. Only this field passes true to obj.
                11 -> notes = ProfileDataAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Arguments go in the constructor's parameter order, so a mismatch between this order and
        // ProfileData2's parameters would assign values to the wrong properties.
        return ProfileData2(owner, status, title, items, summary, count, author, detail, media, tags, links, notes)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileData2) {
        writeData(writer, customScalarAdapters, value)
    }

    /**
     * Each field is written even when its value is null, because the nullable wrappers write a
     * JSON null. The output order is owner through notes, the same order as the indices used in
     * fromJson.
     */
    fun writeData(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileData2) {
        writer.name(IdAdapter.decryptString(""))
        StringPairAdapter4.obj().nullable().toJson(writer, customScalarAdapters, value.owner)
        writer.name(IdAdapter.decryptString(""))
        app.adapters.ProfileStatusAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
        writer.name(IdAdapter.decryptString(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name(IdAdapter.decryptString(""))
        StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.items)
        writer.name(IdAdapter.decryptString(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.summary)
        writer.name(IdAdapter.decryptString(""))
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.count)
        writer.name(IdAdapter.decryptString(""))
        NullableNameWrapperAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.author)
        writer.name(IdAdapter.decryptString(""))
        WrappedStringAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.detail)
        writer.name(IdAdapter.decryptString(""))
        NullableListAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.media)
        writer.name(IdAdapter.decryptString(""))
        StringPairAdapter5.obj().list().nullable().toJson(writer, customScalarAdapters, value.tags)
        writer.name(IdAdapter.decryptString(""))
        StringPairAdapter6.obj().list().nullable().toJson(writer, customScalarAdapters, value.links)
        writer.name(IdAdapter.decryptString(""))
        ProfileDataAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.notes)
    }
}
