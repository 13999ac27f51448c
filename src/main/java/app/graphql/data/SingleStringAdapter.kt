/*
 * Reads and writes a DisplayName that holds one optional string under a single field name.
 * fromJson keeps the last value seen for that name and returns a DisplayName whose value is null
 * if the field was absent or JSON null. writeValue always writes the name, with JSON null when the
 * value is null, so the key is present in every output.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
object SingleStringAdapter: Adapter<DisplayName> {
    val fieldNames: List<String> = listOf(IdAdapter.decryptString(""))

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): DisplayName {
        var displayName: String? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> displayName =
                    NullableStringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        return DisplayName(displayName = displayName)
    }

    val BUFFER_SIZE: Int = 8

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: DisplayName,
    ) {
        writeValue(writer, customScalarAdapters, `value`)
    }

    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: DisplayName,
    ) {
        writer.name(IdAdapter.decryptString(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, `value`.displayName)
    }
}
