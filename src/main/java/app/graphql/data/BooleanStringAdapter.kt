/*
 * Converts between a JSON object and PageInfo3, reading a required Boolean and an optional String
 * by name and writing them back in the same order. Both directions depend on fieldNames, where
 * position 0 maps to hasNextPage and position 1 to endCursor.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BooleanStringAdapter: Adapter<PageInfo3> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageInfo3 {
        var hasNextPage: Boolean? = null
        var endCursor: String? = null
        while(true) {
            // selectName gives the index of the next key within fieldNames; index 0 fills
            // hasNextPage, 1 fills endCursor, and any other result ends the loop.
            when (reader.selectName(fieldNames)) {
                0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The !! throws NullPointerException when no hasNextPage key was read, while endCursor may
        // stay null.
        return PageInfo3(hasNextPage = hasNextPage!!, endCursor = endCursor)
    }

    /**
     * Writes only the two name/value pairs, so the caller must open and close the surrounding
     * object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageInfo3) {
        writer.name(IdAdapter.decryptString(""))
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
        writer.name(IdAdapter.decryptString(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
    }

    val stabilityVersion: Int = 8
    val fieldNames: List<String> = listOf<String>(IdAdapter.decryptString(""), IdAdapter.decryptString(""))
}
