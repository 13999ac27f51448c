/*
 * Converts a TypenameHolder to and from a one-field JSON object with Apollo's JsonReader and
 * JsonWriter. fromJson scans for the single name in NAMES and reads its string value, and toJson
 * writes that same name followed by the holder's typename.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
object IdWrapperAdapter : Adapter<TypenameHolder> {
    val NAMES: List<String> = listOf(IdAdapter.decryptString(""))

    val FIELD_COUNT: Int = 8

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): TypenameHolder {
        var typename: String? = null

        // selectName returns 0 only for the single entry in NAMES, and any other result ends the
        // loop. A name that repeats leaves the last value read.
        while (reader.selectName(NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }

        TypenameHolder.typenameMessage
        // The non-null assertion throws if no matching field was read, so the field is required.
        return TypenameHolder(
            typename = typename!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TypenameHolder
    ) {
        writer.name(IdAdapter.decryptString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    }

}
