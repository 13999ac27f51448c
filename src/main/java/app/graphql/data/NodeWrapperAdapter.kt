/*
 * Builds a PinotUIEntityNode in two passes over one JSON object: the selected name is read as a
 * required type string, then the reader is rewound and OptionalFragmentsAdapter parses the whole
 * object into pinotUIEntity. Writing emits the type string first and hands the remaining fields to
 * OptionalFragmentsAdapter, without opening or closing an object itself.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NodeWrapperAdapter : Adapter<PinotUIEntityNode> {
    val selectionNames: List<String> = listOf(IdAdapter.decryptString(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotUIEntityNode {
        var pinotUIEntityType: String? = null
        while (true) {
            when (reader.selectName(selectionNames)) {
                0 -> {
                    pinotUIEntityType = StringAdapter.fromJson(reader, customScalarAdapters)
                    continue
                }
                else -> break
            }
        }

        // If the name never appeared, this throws with the lazily built message and no entity is
        // built.
        checkNotNull(pinotUIEntityType) {
            IdAdapter.decryptString("")
        }

        // Without rewinding, OptionalFragmentsAdapter would start after the fields this loop
        // already consumed.
        reader.rewind()
        val pinotUIEntity = OptionalFragmentsAdapter.fromJson(reader, customScalarAdapters)

        return PinotUIEntityNode(typename = pinotUIEntityType, pinotUIEntity = pinotUIEntity)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotUIEntityNode) {
        writer.name(IdAdapter.decryptString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        OptionalFragmentsAdapter.toJson(writer, customScalarAdapters, value.pinotUIEntity)
    }
}
