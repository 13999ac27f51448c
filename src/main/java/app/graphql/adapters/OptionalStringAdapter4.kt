/*
 * Converts a DescriptionWrapper2 to and from JSON through a single optional string field, using
 * Apollo's NullableStringAdapter. The init block sets ListHolderAdapter2's shared state before
 * RESPONSE_NAMES is computed.
 */
package app.graphql.adapters

import app.graphql2.DescriptionWrapper2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** DescriptionWrapper2 adapter. */
object OptionalStringAdapter4 : Adapter<DescriptionWrapper2> {
    init {
        // Set before the names below are read.
        ListHolderAdapter2.stamp = 1799
    }

    val RESPONSE_NAMES = listOf(ListHolderAdapter2.unscramble(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DescriptionWrapper2 {
        var value: String? = null
        // The loop ends on the first result other than 0. An absent field leaves value null.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        }
        // No null check is made here, so a missing description and a JSON null give the same
        // result.
        return DescriptionWrapper2(value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DescriptionWrapper2) {
        // A null description is written as a JSON null under the field name.
        writer.name(ListHolderAdapter2.unscramble(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
}
