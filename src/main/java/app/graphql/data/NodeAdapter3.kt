/*
 * Converts an AnyActionNode to and from Apollo JSON, pairing a type-name string with the parsed
 * action data. fromJson reads the one selected name and then rewinds, so ResponseDataAdapter
 * parses the same object again from its start. toJson writes the name and lets ResponseDataAdapter
 * append its own fields to the same object, which the caller opens and closes.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NodeAdapter3 : Adapter<AnyActionNode> {
    val selectionNames: List<String> = listOf(IdAdapter.decryptString(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnyActionNode {
        var actionTypeName: String? = null
        // Scans names until selectName returns anything but 0; a repeated name overwrites the
        // earlier value.
        while (true) {
            when (reader.selectName(selectionNames)) {
                0 -> {
                    actionTypeName = StringAdapter.fromJson(reader, customScalarAdapters)
                    continue
                }
                else -> break
            }
        }

        // A missing name fails here with IllegalStateException, before any action data is read.
        checkNotNull(actionTypeName) {
            IdAdapter.decryptString("")
        }

        // Process the rest of the response data for the action
        reader.rewind()
        val actionData = ResponseDataAdapter.fromJson(reader, customScalarAdapters)

        return AnyActionNode(typename = actionTypeName, anyAction = actionData)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AnyActionNode) {
        writer.name(IdAdapter.decryptString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        ResponseDataAdapter.toJson(writer, customScalarAdapters, value.anyAction)
    }
}
