/*
 * Converts CardFragment2 to and from JSON with Apollo adapters, reading fields by their position
 * in fieldNames and writing them back in that same order. Neither method opens or closes the JSON
 * object, so callers must already be inside it, as Apollo's obj() wrapper arranges. Nested media
 * and metrics values go through NamedInnerAdapter and ConnectionAdapter, each wrapped as a
 * nullable object.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object MultiFieldAdapter : Adapter<CardFragment2> {
    /**
     * The order here must match the when branches in fromJson: index 0 fills typename and index 5
     * fills metrics.
     */
    val fieldNames = listOf(
        IdAdapter.decryptString(""), IdAdapter.decryptString(""), IdAdapter.decryptString(""),
        IdAdapter.decryptString(""), IdAdapter.decryptString(""), IdAdapter.decryptString("")
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CardFragment2 {
        var typenameParam: String? = null
        var slugParam: String? = null
        var content: String? = null
        var postings: Any? = null
        var referent: TrackingInfoFragment? = null
        var annals: Connection2? = null

        // Each match overwrites its variable, so a repeated field keeps its last value, and any
        // index without a branch ends the loop.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> typenameParam = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> slugParam = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> content = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> postings = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) buffers the nested object before NamedInnerAdapter reads it.
                4 -> referent = NamedInnerAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                5 -> annals = ConnectionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        val typenameValue = typenameParam
        val slugParam0 = slugParam

        // typename and slug are required: if either field never appeared, !! throws
        // NullPointerException, while the other four simply stay null.
        return CardFragment2(
            typename = typenameValue!!,
            slug = slugParam0!!,
            summary = content,
            payload = postings,
            media = referent,
            metrics = annals
        )
    }

    /**
     * The names written here must equal the fieldNames entries, in the same order, for fromJson to
     * read the output back.
     */
    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CardFragment2) {
        writer.name(IdAdapter.decryptString(""))

        val stringAdapter = StringAdapter
        stringAdapter.toJson(writer, customScalarAdapters, value.typename)
        writer.name(IdAdapter.decryptString(""))
        stringAdapter.toJson(writer, customScalarAdapters, value.slug)
        writer.name(IdAdapter.decryptString(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.summary)
        writer.name(IdAdapter.decryptString(""))
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.payload)
        writer.name(IdAdapter.decryptString(""))
        NamedInnerAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.media)
        writer.name(IdAdapter.decryptString(""))
        ConnectionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.metrics)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CardFragment2) {
        writeValue(writer, customScalarAdapters, value)
    }
}
