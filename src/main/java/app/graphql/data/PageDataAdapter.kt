/*
 * Converts ValuedFragmentData, which has four required fields: two ints, a payload of any JSON
 * shape and a nested UserRef object. fromJson fills locals by their FIELD_NAMES index and then
 * insists that each one was present. toJson writes the four names in that same order, using the
 * same adapters.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

@StabilityInferred(parameters = 0)
object PageDataAdapter : Adapter<ValuedFragmentData> {
    val FIELD_NAMES: List<String> = listOf(
        IdAdapter.decryptString(""),
        IdAdapter.decryptString(""),
        IdAdapter.decryptString(""),
        IdAdapter.decryptString("")
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValuedFragmentData {
        var count: kotlin.Int? = null
        var position: kotlin.Int? = null
        // AnyAdapter yields whatever the JSON holds, such as a map, list, string or number, which
        // is why payload is typed Any.
        var payload: kotlin.Any? = null
        var details: UserRef? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> count = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> payload = AnyAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) buffers the nested object so that WrapperAdapter2 can rewind over it.
                3 -> details = WrapperAdapter2.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If any of the four fields is absent, its !! throws NullPointerException, so a partly
        // filled object is never returned.
        return ValuedFragmentData(
            count = count!!,
            position = position!!,
            payload = payload!!,
            details = details!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ValuedFragmentData) {
        writer.name(IdAdapter.decryptString(""))
        IntAdapter.toJson(writer, customScalarAdapters, value.count)

        writer.name(IdAdapter.decryptString(""))
        IntAdapter.toJson(writer, customScalarAdapters, value.position)

        writer.name(IdAdapter.decryptString(""))
        AnyAdapter.toJson(writer, customScalarAdapters, value.payload)

        writer.name(IdAdapter.decryptString(""))
        WrapperAdapter2.obj(true).toJson(writer, customScalarAdapters, value.details)
    }
}
