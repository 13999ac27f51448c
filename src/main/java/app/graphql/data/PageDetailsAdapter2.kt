/*
 * Parses a PageData in a fixed sequence. One pass collects seven plain fields by their index in
 * fieldNames. The reader is then rewound, and each of five fragment adapters reads the same object
 * again, but only when the typename matches that fragment's possible types; otherwise that
 * fragment property stays null. Writing reverses this: the seven fields are written by name, then
 * each non-null fragment writes its own fields into the same JSON object, unnested under any key.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
object PageDetailsAdapter2 : Adapter<PageData> {
    /**
     * Position defines meaning: indexes 0 through 6 map to typename, name, slug, subtitle,
     * mediaInfo, badge and actions in fromJson.
     */
    val fieldNames: List<String> = listOf(
        IdAdapter.decryptString(""),
        IdAdapter.decryptString(""),
        IdAdapter.decryptString(""),
        IdAdapter.decryptString(""),
        IdAdapter.decryptString(""),
        IdAdapter.decryptString(""),
        IdAdapter.decryptString("")
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageData {
        var typename: String? = null
        var name: String? = null
        var slug: String? = null
        var subtitle: String? = null
        var mediaInfo: TrackFeature2? = null
        var badge: String? = null
        var actions: PinotSection? = null

        // These plain fields are read in a single pass; the loop ends once selectName returns an
        // index outside 0 to 6.
        conditional@ while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // mediaInfo uses obj(false), so its nested object is parsed straight from the
                // stream without buffering, whereas actions at index 6 uses obj(true) and is
                // buffered first.
                4 -> mediaInfo = OptionalIntStringAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                5 -> badge = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> actions = TypedItemAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        val typename_ = typename
        // typename decides which fragments apply, so its absence aborts parsing with
        // IllegalStateException before any rewind.
        if (typename_ == null) {
            throw IllegalStateException(IdAdapter.decryptString("").toString())
        }

        // Each fragment is read from the start of the object when the typename matches
        reader.rewind()
        // evaluate checks typename_ against the listed possible types using the operation
        // variables. For example, if typename_ is not listed, artwork is null and TitleAdapter
        // never runs.
        val artwork = if (possibleTypes(
                IdAdapter.decryptString("")
            ).evaluate(customScalarAdapters.variables(), typename_)) {
            TitleAdapter.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        // Without this rewind, the next adapter would start wherever the previous fragment stopped
        // reading.
        reader.rewind()

        val image = if (possibleTypes(
                IdAdapter.decryptString("")
            ).evaluate(customScalarAdapters.variables(), typename_)) {
            WrapperAdapter4.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        reader.rewind()

        val trackingInfo = if (possibleTypes(
                IdAdapter.decryptString("")
            ).evaluate(customScalarAdapters.variables(), typename_)) {
            WrapperAdapter3.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        reader.rewind()

        val entityConnection = if (possibleTypes(
                IdAdapter.decryptString("")
            ).evaluate(customScalarAdapters.variables(), typename_)) {
            ObjectAdapter.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        reader.rewind()

        // No rewind follows this last fragment, since nothing reads the object after layout.
        val layout = if (possibleTypes(
                IdAdapter.decryptString("")
            ).evaluate(customScalarAdapters.variables(), typename_)) {
            ObjectWrapperAdapter2.fromJson(reader, customScalarAdapters)
        } else {
            null
        }

        // name and slug are required and throw NullPointerException through !! when absent; every
        // other property may be null.
        return PageData(
            typename = typename_,
            name = name!!,
            slug = slug!!,
            subtitle = subtitle,
            mediaInfo = mediaInfo,
            badge = badge,
            actions = actions,
            artwork = artwork,
            image = image,
            trackingInfo = trackingInfo,
            entityConnection = entityConnection,
            layout = layout
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageData) {
        writeValue(writer, customScalarAdapters, value)
    }

    /**
     * Fields are written in the same order as fieldNames, each as a name followed by its value.
     */
    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageData) {
        writer.name(IdAdapter.decryptString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        writer.name(IdAdapter.decryptString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.name)

        writer.name(IdAdapter.decryptString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.slug)

        writer.name(IdAdapter.decryptString(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)

        writer.name(IdAdapter.decryptString(""))
        // Using obj(false) here and obj(true) for actions matches the read side, keeping both
        // nested objects symmetric with fromJson.
        OptionalIntStringAdapter.obj(false).nullable()
            .toJson(writer, customScalarAdapters, value.mediaInfo)

        writer.name(IdAdapter.decryptString(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.badge)

        writer.name(IdAdapter.decryptString(""))
        TypedItemAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, value.actions)

        // Fragments are written without a name call, so their fields merge into the current
        // object; a null fragment writes nothing at all.
        value.artwork?.let { TitleAdapter.toJson(writer, customScalarAdapters, it) }
        value.image?.let { WrapperAdapter4.toJson(writer, customScalarAdapters, it) }
        value.trackingInfo?.let { WrapperAdapter3.toJson(writer, customScalarAdapters, it) }
        value.entityConnection?.let { ObjectAdapter.toJson(writer, customScalarAdapters, it) }
        value.layout?.let { ObjectWrapperAdapter2.toJson(writer, customScalarAdapters, it) }
    }
}
