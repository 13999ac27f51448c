/*
 * Maps a FullHandleWrapper to and from a JSON object with one nullable string field, fullHandle,
 * which is read through the name in RESPONSE_NAMES and written back under the same lookup.
 */
package app.graphql.adapters

import app.graphql2.FullHandleWrapper
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NullableStringWrapperAdapter2 : Adapter<FullHandleWrapper> {
    // Set before any string of this adapter is decoded.
    init {
        ListHolderAdapter2.stamp = 1799
    }

    val RESPONSE_NAMES = listOf(ListHolderAdapter2.unscramble(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FullHandleWrapper {
        var fullHandle: String? = null
        // The loop ends on the first selectName result other than 0, so a response without the
        // field leaves fullHandle null instead of failing.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return FullHandleWrapper(
            fullHandle = fullHandle,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FullHandleWrapper) {
        writer.name(ListHolderAdapter2.unscramble(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
    }
}
