/*
 * Reads and writes a Stat2 as a JSON object of one string and two integers. The three response
 * names in fieldNames map by index to statDefinitionName, statValue and aggregatedStatValue.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
object Stat2Adapter : Adapter<Stat2> {
    val fieldNames = listOf(IdAdapter.decryptString(""), IdAdapter.decryptString(""), IdAdapter.decryptString(""))

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Stat2 {
        var name: String? = null
        var regularScore: Int? = null
        var highestScore: Int? = null

        // Fields are accepted in any order, and the last copy of a repeated name wins. The loop
        // ends when selectName returns an index outside the list.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> regularScore = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> highestScore = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // All three fields are required. A missing one leaves its variable null, and the !! then
        // throws NullPointerException.
        return Stat2(
            statDefinitionName = name!!,
            statValue = regularScore!!,
            aggregatedStatValue = highestScore!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Stat2
    ) {
        // Fields are written in the same order as fieldNames, each name before its value.
        writer.name(IdAdapter.decryptString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.statDefinitionName)
        writer.name(IdAdapter.decryptString(""))
        IntAdapter.toJson(writer, customScalarAdapters, value.statValue)
        writer.name(IdAdapter.decryptString(""))
        IntAdapter.toJson(writer, customScalarAdapters, value.aggregatedStatValue)
    }
}
