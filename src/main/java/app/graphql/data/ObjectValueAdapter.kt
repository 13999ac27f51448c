/*
 * Converts an ObjectValue to and from JSON as two named fields, a string label and an arbitrary
 * payload. Neither method opens nor closes the enclosing object, so the caller must position the
 * reader or writer inside it.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ObjectValueAdapter : Adapter<ObjectValue> {
    private val FIELD_NAMES = listOf(
            IdAdapter.decryptString(""),IdAdapter.decryptString(""
            ),
            )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ObjectValue {
        var payload: Any? = null
        var label: String? = null

        loop@ while (true) {
            // Fields may arrive in either order; each matched index fills one variable, and a
            // repeated name keeps the last value read.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> payload = AnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Both fields are required: if either never appears its variable stays null and the !!
        // throws NullPointerException.
        return ObjectValue(label = label!!, payload = payload!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ObjectValue) {
        writer.name(IdAdapter.decryptString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.label)
        writer.name(IdAdapter.decryptString(""))
        AnyAdapter.toJson(writer, customScalarAdapters, value.payload)
    }
}
