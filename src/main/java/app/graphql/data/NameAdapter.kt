/*
 * Converts SimpleFragmentData to and from GraphQL JSON with Apollo's Adapter interface;
 * primaryText is a required string and secondaryText an optional one.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NameAdapter : Adapter<SimpleFragmentData> {
    val NAMES = listOf(
        IdAdapter.decryptString(""),
        IdAdapter.decryptString("")
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SimpleFragmentData {
        var __primaryText: String? = null
        var __secondaryText: String? = null
        while (true) {
            // Index 0 of NAMES reads primaryText with the non-null StringAdapter and index 1 reads
            // secondaryText with the nullable one; any other selectName result ends the loop.
            when (reader.selectName(NAMES)) {
                0 -> __primaryText = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> __secondaryText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The !! throws a NullPointerException when no primaryText entry was read, so a response
        // lacking it fails here instead of building an object with a null required field.
        return SimpleFragmentData(
            primaryText = __primaryText!!,
            secondaryText = __secondaryText
        )
    }

    /**
     * Writes primaryText then secondaryText; a null secondaryText is written as a JSON null rather
     * than left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SimpleFragmentData) {
        writer.name(IdAdapter.decryptString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.primaryText)
        writer.name(IdAdapter.decryptString(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.secondaryText)
    }
}
