/*
 * Maps a Label to and from a JSON object with a single required string, stored in the value
 * property.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
object TitleAdapter : Adapter<Label> {
    public val stabilityFlags: Int = 8
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            Label {
        // Starts null and must be filled by index 0 before selectName stops matching. Otherwise
        // value!! throws NullPointerException.
        var value: String? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> return Label(
                    value = value!!
                )
            }
        }
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Label,
    ) {
        // Mirrors fromJson with one field name, then the string through StringAdapter. Here value
        // is the Label parameter, and value.value is its string.
        writer.name(IdAdapter.decryptString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }

    internal val fieldNames: List<String> =
        listOf<String>(IdAdapter.decryptString(""))
}
