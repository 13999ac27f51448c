/*
 * Maps an IdentifierHolder to and from a JSON object holding one required string, the identifier,
 * written back as a single name and value pair.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
object TagAdapter : Adapter<IdentifierHolder> {
    public val stabilityFlags: Int = 8
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            IdentifierHolder {
        // The identifier stays null until index 0 is seen. If the read ends without it,
        // identifier!! throws NullPointerException, so no holder is built from an incomplete
        // object.
        var identifier: String? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> return IdentifierHolder(
                    identifier = identifier!!
                )
            }
        }
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: IdentifierHolder,
    ) {
        writer.name(IdAdapter.decryptString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
    }

    /**
     * There is only one entry, so only a selectName result of 0 stores a value, and any other
     * result ends the loop.
     */
    internal val fieldNames: List<String> =
        listOf<String>(IdAdapter.decryptString(""))
}
