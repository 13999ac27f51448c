/*
 * Converts a HandleData to and from JSON through two string fields: a required typename and an
 * optional full handle. selectName indices follow the order of RESPONSE_NAMES, and toJson writes
 * the fields in that same order. The init block sets ListHolderAdapter2's shared state before the
 * names are computed.
 */
package app.graphql.adapters

import app.graphql2.HandleData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** HandleData adapter. */
object StringPairAdapter5 : Adapter<HandleData> {
    init {
        // Set before the names below are read.
        ListHolderAdapter2.stamp = 1799
    }

    /**
     * Index 0 maps to __typename and index 1 to fullHandle. Reordering this list changes which
     * branch in fromJson each field reaches.
     */
    val RESPONSE_NAMES = listOf(ListHolderAdapter2.unscramble(""), ListHolderAdapter2.unscramble(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HandleData {
        var typeNameValue: String? = null
        var handleValue: String? = null
        loop@ while (true) {
            // The loop reads fields in whatever order they appear and stops at the first result
            // that is neither 0 nor 1.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typeNameValue = StringAdapter.fromJson(reader, customScalarAdapters)
                // NullableStringAdapter accepts a JSON null, while StringAdapter above expects a
                // non-null string.
                1 -> handleValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        val toStringPrefix = HandleData.toStringPrefix
        // Only the typename is required: if it was not read, !! throws a NullPointerException. A
        // missing handle yields null.
        return HandleData(typeNameValue!!, handleValue)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HandleData) {
        writer.name(ListHolderAdapter2.unscramble(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // fullHandle is written even when null, producing an explicit JSON null.
        writer.name(ListHolderAdapter2.unscramble(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
    }
}
