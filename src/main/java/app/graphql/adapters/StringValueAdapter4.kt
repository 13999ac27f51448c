/*
 * Maps ClientId to and from a JSON object that holds one required string, which is stored in the
 * id property.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.ClientId

object StringValueAdapter4 : Adapter<ClientId> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClientId {
        var value: String? = null
        while (true) {
            when (reader.selectName(SELECT_NAMES)) {
                0 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the field is missing, !! throws NullPointerException instead of producing a ClientId
        // without an id.
        return ClientId(id = value!!, )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ClientId) {
        writer.name(ListHolderAdapter2.unscramble(""))
        // id is written under the single name in SELECT_NAMES, which is the same name fromJson
        // reads, so a written value reads back unchanged.
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }


    val SELECT_NAMES: List<String> = listOf(ListHolderAdapter2.unscramble(""))
}
