/*
 * Wraps a single nullable string. fromJson reads it with NullableStringAdapter while the next name
 * matches NAMES, and toJson writes that one name and value.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.OptionalString

@StabilityInferred(parameters = 0)
object NullableStringWrapperAdapter3 : Adapter<OptionalString> {
    init {
        ListHolderAdapter2.stamp = 1799
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): OptionalString {
        var value: String? = null
        // Only index 0 keeps looping; an absent field or a JSON null both give an OptionalString
        // holding null.
        while (reader.selectName(NAMES) == 0) {
            value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        }
        return OptionalString(value)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OptionalString,
    ) {
        writer.name(ListHolderAdapter2.unscramble(""))
        // A null value is still written, as JSON null, so the key is always present.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }

    val NAMES = listOf(ListHolderAdapter2.unscramble(""))
}
