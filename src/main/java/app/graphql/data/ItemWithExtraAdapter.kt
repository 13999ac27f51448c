package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
object ItemWithExtraAdapter : Adapter<CursorEdge2> {
    val fieldNames: List<String> = listOf(
        IdAdapter.decryptString(""),
        IdAdapter.decryptString("")
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: CursorEdge2
    ) {
        writeValue(writer, customScalarAdapters, value)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            CursorEdge2 {
        var cursor: String? = null
        var node: CarouselSectionWrapper? = null


        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> cursor = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 ->
                    node = Adapters._nullable(Adapters._obj(OptionalNodeAdapter2, true)).fromJson(reader,
                        customScalarAdapters)
                else -> break
            }
        }

        return CursorEdge2(cursor!!,node)
    }

    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CursorEdge2,
    ) {
        writer.name(IdAdapter.decryptString(""))
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.cursor)

        writer.name(IdAdapter.decryptString(""))
        Adapters._nullable(Adapters._obj(OptionalNodeAdapter2, true)).toJson(writer,
            customScalarAdapters, value.node)
    }
}
