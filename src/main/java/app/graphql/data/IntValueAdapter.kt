/*
 * Reads and writes a Runtime that holds one nullable integer. fromJson takes the single listed
 * field, and toJson writes runtimeSec under a name from IdAdapter.decryptString.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object IntValueAdapter: Adapter<Runtime> {
    public val fieldNames: List<String> = listOf(IdAdapter.decryptString(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Runtime  {
        var value: Int? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> value = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the field is absent or JSON null, value stays null and Runtime is built with null
        // instead of failing.
        return Runtime(value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Runtime) {
        writer.name(IdAdapter.decryptString(""))
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.runtimeSec)

    }
}
