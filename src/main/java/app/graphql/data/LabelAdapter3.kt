/*
 * Maps a FullHandle to and from a JSON object with one optional string field, read and written
 * through NullableStringAdapter.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
object LabelAdapter3 : Adapter<FullHandle> {
    public val stabilityFlags: Int = 8
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            FullHandle {
        // No !! is applied here, so a missing or null handle yields FullHandle with a null
        // fullHandle instead of an exception.
        var fullHandle: String? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> return FullHandle(
                    fullHandle = fullHandle
                )
            }
        }
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FullHandle,
    ) {
        writer.name(IdAdapter.decryptString(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
    }

    /**
     * There is a single name, so only a result of 0 stores a value, and every other selectName
     * result ends the read.
     */
    internal val fieldNames: List<String> =
        listOf<String>(IdAdapter.decryptString(""))
}
