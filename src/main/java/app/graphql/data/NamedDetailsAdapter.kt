/*
 * Parses an EntityConnectionData in two passes. First it scans the object for the typename field
 * only. It then rewinds the reader and passes the whole object to ContentGroupAdapter, which reads
 * the connection fields from the start. Writing mirrors this by emitting the typename pair and
 * then letting ContentGroupAdapter write its fields into the same JSON object.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
object NamedDetailsAdapter : Adapter<EntityConnectionData> {
    val fieldNames: List<String> = listOf(
        IdAdapter.decryptString("")
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: EntityConnectionData
    ) {
        writeValue(writer, customScalarAdapters, value)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            EntityConnectionData {
        var typename: String? = null

        // The labeled continue restarts the scan after the single known field; any other result
        // breaks out.
        conditional@ while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> {
                    typename = StringAdapter.fromJson(reader, customScalarAdapters)

                    continue@conditional
                }
                else -> break
            }
        }

        val typename_ = typename

        // A missing typename is fatal: IllegalStateException is thrown before any rewind or nested
        // parsing happens.
        if (typename_ == null) {
            throw IllegalStateException(
                IdAdapter.decryptString("").toString()
            )
        }

        // Rewinding to the object's start is required because the scan above already consumed
        // fields that ContentGroupAdapter must read again.
        reader.rewind()
        val entityConnection = ContentGroupAdapter.fromJson(reader, customScalarAdapters)

        return EntityConnectionData(
            typename = typename_,
            entityConnection = entityConnection
        )
    }

    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: EntityConnectionData,
    ) {
        writer.name(IdAdapter.decryptString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        ContentGroupAdapter.toJson(writer, customScalarAdapters, value.entityConnection)
    }
}
