/*
 * An Apollo Adapter that converts a CountedName to and from a JSON object holding one string field
 * and one integer field. fromJson matches incoming names against fieldNames by index, while
 * writeValue writes two named fields in a fixed order. toJson only delegates to writeValue.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
object CountedNameAdapter : Adapter<CountedName> {
    /**
     * Order matters: in fromJson, index 0 feeds statDefinitionName and index 1 feeds
     * aggregatedStatValue.
     */
    val fieldNames: List<String> = listOf(
        IdAdapter.decryptString(""),
        IdAdapter.decryptString("")
    )



    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: CountedName
    ) {
        writeValue(writer, customScalarAdapters, value)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            CountedName {
        var aggregatedStatValue: Int? = null
        var statDefinitionName: String? = null


        // Fields may arrive in either order; the loop stops as soon as selectName returns anything
        // other than 0 or 1.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> statDefinitionName = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> aggregatedStatValue = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both fields are required: if either was absent, !! throws NullPointerException instead
        // of building a partial object.
        return CountedName(statDefinitionName!!,aggregatedStatValue!!)
    }

    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CountedName,
    ) {
        writer.name(IdAdapter.decryptString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.statDefinitionName)

        writer.name(IdAdapter.decryptString(""))
        IntAdapter.toJson(writer, customScalarAdapters, value.aggregatedStatValueAsInt)
    }
}
