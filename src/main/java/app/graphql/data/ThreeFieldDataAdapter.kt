/*
 * Builds a ThreeFieldData from a JSON object in two passes. First, the name string and the
 * optional details object are read by their index in FIELD_NAMES. Then the reader is rewound and
 * PromoBannerAdapter reads the same object into info. toJson mirrors this: it writes the two named
 * fields, then the info fields with no name of their own.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@StabilityInferred(parameters = 0)
object ThreeFieldDataAdapter : Adapter<ThreeFieldData> {
    val FIELD_NAMES: List<String> = listOf(
            IdAdapter.decryptString(""),
            IdAdapter.decryptString("")
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ThreeFieldData {
        var name: String? = null
        var details: Connection? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> details = ItemGroupAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing name throws IllegalStateException before the second pass runs.
        checkNotNull(name) { IdAdapter.decryptString("") }
        // Without this rewind, PromoBannerAdapter would start at the end of the already consumed
        // object.
        reader.rewind()

        val info = PromoBannerAdapter.fromJson(reader, customScalarAdapters)
        return ThreeFieldData(
            name = name,
            details = details,
            info = info
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ThreeFieldData) {
        writer.name(IdAdapter.decryptString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.name)

        writer.name(IdAdapter.decryptString(""))
        ItemGroupAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.details)
        PromoBannerAdapter.toJson(writer, customScalarAdapters, value.info)
    }
}
