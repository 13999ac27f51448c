/*
 * Reads and writes a FailureReason as a JSON object with one nullable string field, whose name
 * comes from IdAdapter.decryptString.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
object OptionalNameAdapter : Adapter<FailureReason> {
    val fieldNames = listOf(IdAdapter.decryptString(""))

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): FailureReason {
        var identifier: String? = null

        // The loop stops on any selectName result other than 0; a repeated field keeps its last
        // value.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> identifier = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing or null field leaves reason null instead of throwing.
        return FailureReason(
            reason = identifier
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FailureReason
    ) {
        writer.name(IdAdapter.decryptString(""))
        // A null reason is written as JSON null rather than the field being omitted.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.reason)
    }
}
