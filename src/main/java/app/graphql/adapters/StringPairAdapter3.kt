/*
 * Converts ErrorInfo, an object holding two required strings, to and from JSON.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.ErrorInfo

object StringPairAdapter3 : Adapter<ErrorInfo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ErrorInfo {
        var typename: String? = null
        var message: String? = null
        while (true) {
            // selectName returns a name's index within SELECT_NAMES, so index 0 fills typename and
            // index 1 fills message.
            when (reader.selectName(SELECT_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are required, and if either was never read, !! throws NullPointerException.
        return ErrorInfo(typename = typename!!, message = message!!, )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ErrorInfo) {
        // toJson writes typename and message in the same order as SELECT_NAMES, pairing each value
        // with the name at its index.
        writer.name(ListHolderAdapter2.unscramble(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        writer.name(ListHolderAdapter2.unscramble(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }


    /**
     * The order of these entries fixes the indexes handled in fromJson, so swapping them would
     * swap the two fields.
     */
    val SELECT_NAMES: List<String> = buildList {
        add(ListHolderAdapter2.unscramble(""))
        add(ListHolderAdapter2.unscramble(""))
    }
}
