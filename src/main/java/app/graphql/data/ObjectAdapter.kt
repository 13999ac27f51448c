/*
 * Converts a SingleFieldData whose only field is a nullable PinotEntityWrapper, and hands the
 * nested object to ReferenceAdapter in both directions.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object ObjectAdapter : Adapter<SingleFieldData> {
    public val fieldNames: List<String> = listOf(IdAdapter.decryptString(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleFieldData {
        var value: PinotEntityWrapper? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                // obj(true) reads the nested object in buffered form, and nullable() turns a JSON
                // null into null. An absent field also leaves value null.
                0 -> value = ReferenceAdapter.obj(true).nullable().fromJson(
                    reader,
                    customScalarAdapters
                )
                else -> break
            }
        }
        return SingleFieldData(value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleFieldData) {
        writer.name(IdAdapter.decryptString(""))
        // Writing uses the same wrapped adapter, so a null singleField is written as JSON null.
        ReferenceAdapter.obj(true).nullable()
            .toJson(writer, customScalarAdapters, value.singleField)
        
    }
    
}
