/*
 * Converts TypenameHolder3 to and from a JSON object with one required string field. toJson
 * delegates to writeValue, which callers can also use directly.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameHolder3Adapter : Adapter<TypenameHolder3> {
    val fieldNames = listOf(IdAdapter.decryptString(""))
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TypenameHolder3 {
        var typenameParam: String? = null

        // The last occurrence of the field wins. The loop ends when selectName returns anything
        // but 0.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> typenameParam = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        val typenameParam0 = typenameParam

        // A missing field leaves typenameParam0 null, so the !! throws NullPointerException.
        return TypenameHolder3(
            typename = typenameParam0!!
        )
    }

    /**
     * Writes the name before the value, which JsonWriter needs inside an object.
     */
    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TypenameHolder3) {
        writer.name(IdAdapter.decryptString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TypenameHolder3) {
        writeValue(writer, customScalarAdapters, value)
    }
}
