/*
 * Converts TitleData, which has one required string title, reading and writing it through
 * StringAdapter.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object StringValueAdapter2: Adapter<TitleData> {
    public val fieldNames: List<String> = listOf(IdAdapter.decryptString(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TitleData  {
        var title: String? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the title field never appears, title!! throws NullPointerException instead of
        // building TitleData.
        return TitleData(title!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TitleData) {
        writer.name(IdAdapter.decryptString(""))
        // No null handling is needed here because StringAdapter takes a non-null String, so
        // value.title is non-null.
        StringAdapter.toJson(writer, customScalarAdapters, value.title)

    }
}
