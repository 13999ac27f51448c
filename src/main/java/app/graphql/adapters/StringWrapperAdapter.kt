package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.IdHolder

@StabilityInferred(parameters = 0)
object StringWrapperAdapter : Adapter<IdHolder> {
    init {
        w3_2.JhT = 1799
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): IdHolder {
        var value: String? = null
        while (reader.selectName(NAMES) == 0) {
            value = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        return IdHolder(value!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: IdHolder,
    ) {
        writer.name(w3_2.ek(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
    }

    val NAMES = listOf(w3_2.ek(""))
}
