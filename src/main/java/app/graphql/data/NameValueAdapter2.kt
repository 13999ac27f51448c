/*
 * Reads and writes a TypenameHolder2 as a JSON object with one non-null string field, whose name
 * comes from IdAdapter.decryptString both in fieldNames and when writing.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
object NameValueAdapter2 : Adapter<TypenameHolder2> {
    val fieldNames = listOf(IdAdapter.decryptString(""))

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): TypenameHolder2 {
        var typename: String? = null

        // Any selectName result other than 0 ends the loop, and a repeated field overwrites the
        // earlier value.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If the field never appeared, the !! on typename throws a NullPointerException instead of
        // building a holder.
        return TypenameHolder2(
            __typename = typename!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TypenameHolder2
    ) {
        writer.name(IdAdapter.decryptString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}
