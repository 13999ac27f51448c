/*
 * Converts MessageWrapper to and from a JSON object with a single required string field, whose
 * name comes from ListHolderAdapter2.unscramble.
 */
package app.graphql.adapters

import app.graphql2.MessageWrapper
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StringHolderAdapter : Adapter<MessageWrapper> {
    init {
        // Set before the field names below are decoded.
        ListHolderAdapter2.stamp = 1799
    }

    val RESPONSE_NAMES = listOf(ListHolderAdapter2.unscramble(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MessageWrapper {
        var message: String? = null
        while (true) {
            // Only index 0 is handled; any other result from selectName ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The message is required: if the field never appears, message stays null and the !!
        // throws before a wrapper is built.
        return MessageWrapper(message = message!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MessageWrapper) {
        writer.name(ListHolderAdapter2.unscramble(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
}
