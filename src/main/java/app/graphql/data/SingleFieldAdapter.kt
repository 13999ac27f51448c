/*
 * Reads an object in two passes: first it finds the one listed field and keeps it as typename,
 * then it rewinds and lets OptionalFragmentsAdapter read the same object into entity. toJson
 * mirrors this by writing typename and then letting OptionalFragmentsAdapter add its fields to the
 * same object.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
object SingleFieldAdapter : Adapter<EntityHolder> {
    public val RESPONSE_NAMES: List<String> = listOf<String>(
        IdAdapter.decryptString("")
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityHolder {
        var typename:String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Without typename, the read stops with IllegalStateException before the second pass
        // starts.
        if (typename == null) {
            throw IllegalStateException(IdAdapter.decryptString("").toString())
        }

        // The loop has already moved past the fields, so rewinding to the start of the object is
        // what lets OptionalFragmentsAdapter see them.
        reader.rewind()
        val entity = OptionalFragmentsAdapter.fromJson(reader, customScalarAdapters)

        return EntityHolder(typename, entity)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: EntityHolder
    ) {
        writer.name(IdAdapter.decryptString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        OptionalFragmentsAdapter.toJson(writer, customScalarAdapters, value.entity)
    }

}
