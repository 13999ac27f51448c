/*
 * Reads and writes a StatusReason holding one nullable string, matched against the single entry in
 * fieldNames. Like the other adapters, it neither begins nor ends the JSON object, leaving that to
 * its caller.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NullableStringValueAdapter : Adapter<StatusReason> {
    val fieldNames = listOf(IdAdapter.decryptString(""))
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatusReason {
        var statusReason: String? = null

        // A missing field leaves the reason null rather than failing, and a repeated field keeps
        // its last value.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> statusReason = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return StatusReason(statusReason)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatusReason) {
        // This name must equal fieldNames[0] so that written output reads back into the same
        // StatusReason.
        writer.name(IdAdapter.decryptString(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.reason)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatusReason) {
        writeValue(writer, customScalarAdapters, value)
    }
}
