/*
 * Maps a one-field object holding a nullable string to StringValue2 and back.
 */
package app.graphql.adapters

import app.graphql2.StringValue2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import java.io.IOException

object NullableStringValueAdapter : Adapter<StringValue2> {
    init {
        // Configures the decoder before the names below are decoded.
        ListHolderAdapter2.stamp = 1799
    }

    val RESPONSE_NAMES: List<String> = listOf(ListHolderAdapter2.unscramble(""))

    @Throws(IOException::class)
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): StringValue2 {
        // Stays null both when the field is absent and when it is JSON null, and neither case
        // throws.
        var value: String? = null
        while (true) {
            // A repeated name overwrites the earlier value, and any result other than index 0 ends
            // the loop.
            if (reader.selectName(RESPONSE_NAMES) == 0) {
                value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            } else break
        }

        return StringValue2(
            value
        )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: StringValue2
    ) {
        // A null value is written as JSON null under the name, so the field always appears in the
        // output.
        writer.name(ListHolderAdapter2.unscramble(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
}
