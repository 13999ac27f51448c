package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ResultAdapter2 : Adapter<HandleWrapper> {
    public val responseNames: List<String> = listOf(IdAdapter.decryptString(""))

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            HandleWrapper {
        var responseAdapterCache_handle: ObjectHandle? = null
        loop@ while (true) {
            // Index 0 is the only listed name; any other result from selectName ends the loop, so
            // a response without the field leaves the handle null.
            when (reader.selectName(responseNames)) {
                0 ->
                        responseAdapterCache_handle =
                        SingleStringAdapter5.obj().nullable().fromJson(
                        reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return HandleWrapper(
            handle = responseAdapterCache_handle
        )
    }

    public fun writeResult(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: HandleWrapper
    ) {
        writer.name(IdAdapter.decryptString(""))
        // nullable lets a null handle be written as a JSON null instead of passing through the
        // object adapter.
        SingleStringAdapter5.obj().nullable().toJson(writer,
                customScalarAdapters, value.handle)
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: HandleWrapper
    ) {
        writeResult(writer, customScalarAdapters, value)
    }
}
