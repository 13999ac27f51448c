/*
 * Wraps one optional localizedDescription object. fromJson reads it through
 * StringWithFallbackAdapter behind a buffered obj() and nullable(), and toJson writes that single
 * name and value.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql2.LocalizedDescriptionData
import app.graphql2.LocalizedStringRecord

@StabilityInferred(parameters = 0)
object NestedObjectWrapperAdapter : Adapter<LocalizedDescriptionData> {
    init {
        ListHolderAdapter2.stamp = 1799
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): LocalizedDescriptionData {
        var value: LocalizedStringRecord? = null
        // Any result other than 0 ends the loop; if the field never appears, value stays null, and
        // a repeated field keeps its last value.
        while (reader.selectName(NAMES) == 0) {
            value = StringWithFallbackAdapter.obj(
                buffered = true).nullable().fromJson(reader, customScalarAdapters)
        }
        return LocalizedDescriptionData(value)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LocalizedDescriptionData,
    ) {
        writer.name(ListHolderAdapter2.unscramble(""))
        // Uses the same buffered, nullable wrapper as fromJson, so a null description is written
        // as JSON null.
        StringWithFallbackAdapter.obj(buffered = true).nullable().toJson(writer, customScalarAdapters,
            value.localizedDescription)
    }

    val NAMES = listOf(ListHolderAdapter2.unscramble(""))
}
