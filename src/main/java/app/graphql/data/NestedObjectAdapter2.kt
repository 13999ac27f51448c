/*
 * Reads and writes a Footer as JSON through Apollo's Adapter interface, and hands its single icon
 * field to TitledItemAdapter2. fromJson loops over the field names until selectName returns an
 * index outside the list, keeping only the icon. writeValue emits that one name and then the icon,
 * or JSON null when the icon is null.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@StabilityInferred(parameters = 0)
object NestedObjectAdapter2: Adapter<Footer> {
    val fieldNames: List<String> = listOf(IdAdapter.decryptString(""))

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Footer {
        var icon: BasicImageHolder? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                // obj(true) lets TitledItemAdapter2 read the nested object in buffered form, and
                // nullable() turns a JSON null into a null icon, which Footer accepts.
                0 -> icon =
                    TitledItemAdapter2.obj(true).nullable().fromJson(reader,
                    customScalarAdapters)

                else -> break
            }
        }
        return Footer(icon = icon)
    }

    val BUFFER_SIZE: Int = 8

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: Footer,
    ) {
        writeValue(writer, customScalarAdapters, `value`)
    }

    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: Footer,
    ) {
        writer.name(IdAdapter.decryptString(""))
        TitledItemAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, `value`.icon)
    }
}
