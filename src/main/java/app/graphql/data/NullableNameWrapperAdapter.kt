/*
 * Reads and writes a Tagline as a JSON object with one nullable string field. fromJson collects
 * the value through NullableStringAdapter, and toJson writes the name and value back.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
object NullableNameWrapperAdapter : Adapter<Tagline> {
    val NAMES: List<String> = listOf(IdAdapter.decryptString(""))

    val FIELD_COUNT: Int = 8

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Tagline {
        var tagline: String? = null

        // Unlike the typename adapter, an absent or JSON-null field leaves tagline null instead of
        // throwing.
        while (reader.selectName(NAMES) == 0) {
            tagline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        }

        return Tagline(
            tagline = tagline,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Tagline
    ) {
        writer.name(IdAdapter.decryptString(""))
        // A null tagline is written as an explicit JSON null rather than being left out.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.tagline)
    }

}
