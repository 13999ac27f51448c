/*
 * Maps a LanguagePreference to and from a JSON object holding two required string fields. fromJson
 * collects them in either order by their position in fieldNames. writeValue emits both in a fixed
 * order, reading the preferredLanguageForGame and defaultLanguageForGame properties.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
object KeyValueAdapter : Adapter<LanguagePreference> {
    val fieldNames: List<String> = listOf(
        IdAdapter.decryptString(""),
        IdAdapter.decryptString("")
    )



    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: LanguagePreference
    ) {
        writeValue(writer, customScalarAdapters, value)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            LanguagePreference {
        var preferredLanguage: String? = null
        var defaultLanguage: String? = null


        // Each match overwrites the local, so a repeated field keeps its last value; any other
        // selectName result ends the loop.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> preferredLanguage = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> defaultLanguage = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If either language is missing, !! throws NullPointerException; argument order mirrors
        // index 0 then index 1.
        return LanguagePreference(preferredLanguage!!, defaultLanguage!!)
    }

    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LanguagePreference,
    ) {
        writer.name(IdAdapter.decryptString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.preferredLanguageForGame)

        writer.name(IdAdapter.decryptString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.defaultLanguageForGame)
    }
}
