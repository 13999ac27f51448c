/*
 * Wraps a single required string id. fromJson reads it with the non-null StringAdapter, and toJson
 * writes the one name and value back.
 */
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
        ListHolderAdapter2.stamp = 1799
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): IdHolder {
        var value: String? = null
        // Only index 0 continues; a repeated field overwrites the earlier value.
        while (reader.selectName(NAMES) == 0) {
            value = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // value!! throws NullPointerException when the id field never appeared, so a response
        // without it fails instead of producing an IdHolder.
        return IdHolder(value!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: IdHolder,
    ) {
        writer.name(ListHolderAdapter2.unscramble(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    val NAMES = listOf(ListHolderAdapter2.unscramble(""))
}
