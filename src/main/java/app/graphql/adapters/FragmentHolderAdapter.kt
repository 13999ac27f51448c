/*
 * Converts a SlotHolder to and from the fields of a response object that holds one required nested
 * object, which NamedValueWrapperAdapter reads and writes. fromJson reads only the fields of an
 * object that is already open, and writeValue writes only a name and a value. The enclosing braces
 * therefore come from the caller.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import app.graphql2.SlotHolder
import app.graphql2.SlotSnapshot
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

@StabilityInferred(parameters = 0)
object FragmentHolderAdapter : Adapter<SlotHolder> {
    private val RESPONSE_NAMES: List<String> = listOf(
        ""
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SlotHolder {
        // Stays null until the single known name is matched. If the name repeats, the later value
        // replaces the earlier one.
        var field: SlotSnapshot? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> field = NamedValueWrapperAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Throws NullPointerException when the object ends without this field, so the nested
        // object is required.
        val slot = field!!

        return SlotHolder(slot)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SlotHolder) {
        
        writer.name("")
        // obj() opens and closes the nested object around the fields that NamedValueWrapperAdapter
        // writes.
        NamedValueWrapperAdapter.obj().toJson(writer, customScalarAdapters, value.slot)

    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SlotHolder) {
        writeValue(writer, customScalarAdapters, value)
    }

}
