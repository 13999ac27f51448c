/*
 * Reads and writes a BasicImageHolder. The type name is parsed here, and the rest is parsed by
 * StringPairAdapter3 from the same JSON object.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TitledItemAdapter2 : Adapter<BasicImageHolder> {
    @JvmField
    val fieldNames: List<String> = listOf(IdAdapter.decryptString(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BasicImageHolder {
        var typename: String? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing type name throws IllegalStateException. Otherwise rewind() returns the reader
        // to the start of the current object, so StringPairAdapter3 reads its fields from the
        // beginning rather than from after the type name.
        return BasicImageHolder(
                __typename = typename ?: throw IllegalStateException(IdAdapter.decryptString("").toString()),
                basicImage = StringPairAdapter3.fromJson(reader.apply { rewind() }, customScalarAdapters)
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BasicImageHolder) {
        writer.name(IdAdapter.decryptString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // StringPairAdapter3 writes into the same open object right after the type name, so all
        // fields end up as siblings.
        StringPairAdapter3.toJson(writer, customScalarAdapters, value.basicImage)
    }
}
