/*
 * Parses and writes UpiHandleAvailabilityData, an object with one nullable nested field. That
 * field is read and written through NodeWithTwoOptionalAdapter, wrapped as a buffered, nullable
 * object. fromJson loops over field names and stores the nested value, checking the controlState
 * counter after each read. toJson writes the single field and leaves opening and closing the
 * enclosing object to its caller.
 */
package app.graphql.adapters

import app.graphql2.UpiHandleAvailabilityData
import app.graphql2.UpiHandleResult2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import java.io.IOException

object NullableItemAdapter2 : Adapter<UpiHandleAvailabilityData> {
    /**
     * Public mutable field. Within this file it is read and changed only by the block in fromJson.
     */
    @JvmField
    var controlState = 8815

    init {
        // Configures the decoder before the names below are decoded.
        ListHolderAdapter2.stamp = 1799
    }

    val RESPONSE_NAMES: List<String> = listOf(ListHolderAdapter2.unscramble(""))

    @Throws(IOException::class)
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): UpiHandleAvailabilityData {
        var field: UpiHandleResult2? = null
        while (true) {
            if (reader.selectName(RESPONSE_NAMES) == 0) {
                // obj(true) buffers the nested object before decoding it. nullable() turns a JSON
                // null into a null field, and if the name never appears, field also stays null.
                field = NodeWithTwoOptionalAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                // Updates the shared control state; has no effect on the parsed value.
                if ((controlState xor 0x226f) != 0) {
                    while (true) {
                        val current = controlState
                        val shifted = current + 26
                        if (shifted != 50) {
                            if (shifted != 229) {
                                continue
                            }
                            controlState = (current + current) * 90
                            break
                        }
                        controlState = ((current xor 0x13c3) shr 4) % 18
                    }
                }
            } else break
        }
        return UpiHandleAvailabilityData(field)
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpiHandleAvailabilityData
    ) {
        // The field name is written even when the value is null, so the output always carries this
        // key.
        writer.name(ListHolderAdapter2.unscramble(""))
        NodeWithTwoOptionalAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.upiHandleAvailability)
    }
}
