/*
 * Reads and writes a WrapperFragment as a JSON object with a single nullable nested-object field,
 * handing the nested content to NamedDetailsAdapter in both directions.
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
object ObjectWrapperAdapter2 : Adapter<WrapperFragment> {
    val fieldNames = listOf(IdAdapter.decryptString(""))

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): WrapperFragment {
        var namedEntityInfo: EntityConnectionData? = null

        while (true) {
            when (reader.selectName(fieldNames)) {
                // obj(true) wraps NamedDetailsAdapter in a buffered object adapter, and nullable()
                // turns a JSON null into null data instead of failing.
                0 -> namedEntityInfo = NamedDetailsAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing field leaves data null, so an absent field and an explicit null read the same.
        return WrapperFragment(
            data = namedEntityInfo
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: WrapperFragment
    ) {
        writer.name(IdAdapter.decryptString(""))
        // A null data value is written through the same nullable wrapper, so the field name is
        // still emitted.
        NamedDetailsAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.data)
    }
}
