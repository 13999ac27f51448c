/*
 * Reads and writes a NamedValue as the body of a JSON object with one nullable string field.
 * Nothing is required: if the field is absent, fromJson still returns a NamedValue whose name is
 * null.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object WrappedStringAdapter : Adapter<NamedValue> {
    private val FIELD_NAMES = listOf(
            IdAdapter.decryptString(""),
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NamedValue {
        var name: String? = null

        // Loops until selectName returns anything other than 0, so the matching field is read and
        // a repeated one overwrites the earlier value.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }


        return NamedValue(name = name)
    }

    /**
     * Writes only the name and value; opening and closing the enclosing object is left to the
     * caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NamedValue) {
        writer.name(IdAdapter.decryptString(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
