/*
 * Converts NamedListData, which has a required name and a required list of UserProfile2 entries.
 * fromJson collects both by their FIELD_NAMES index and asserts that neither is missing. toJson
 * writes them back in the same order.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

@StabilityInferred(parameters = 0)
object SectionAdapter : Adapter<NamedListData> {
    val FIELD_NAMES: List<String> = listOf(
        IdAdapter.decryptString(""),
        IdAdapter.decryptString("")
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NamedListData {
        var name: kotlin.String? = null
        var items: kotlin.collections.List<UserProfile2>? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                // Each element is a buffered object read by TitledItemAdapter. The list itself is
                // not wrapped in nullable(), unlike the edge list in ConnectionAdapter.
                1 -> items = TitledItemAdapter.obj(true).list()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing name or list throws NullPointerException at its !!.
        return NamedListData(
            name = name!!,
            items = items!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NamedListData) {
        writer.name(IdAdapter.decryptString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.name)

        writer.name(IdAdapter.decryptString(""))
        TitledItemAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.items)
    }
}
