/*
 * Maps AggregatedStatData to and from a response object whose single field holds an optional
 * nested object, handled by ValueWithNestedAdapter. A missing field or a JSON null both leave
 * ngpStat null instead of failing.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import app.graphql2.AggregatedStatData
import app.graphql2.AggregatedStatItem
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@StabilityInferred(parameters = 0)
object OptionalNestedAdapter : Adapter<AggregatedStatData> {
    private val RESPONSE_NAMES: List<String> = listOf(
        ""
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): AggregatedStatData {
        var field: AggregatedStatItem? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the nested object so that its adapter can rewind over it.
                // nullable() returns null for JSON null without calling that adapter.
                0 -> field = ValueWithNestedAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }


        return AggregatedStatData(ngpStat = field)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AggregatedStatData) {
        
        writer.name("")
        // nullable() writes a null ngpStat as JSON null, so the field name is always written.
        ValueWithNestedAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpStat)

    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AggregatedStatData) {
        writeValue(writer, customScalarAdapters, value)
    }

}
