/*
 * Reads and writes BasicImageHolder2 by pairing a typename with a basicImage value parsed from the
 * same JSON object. fromJson reads the typename first and fails through check if it is absent. It
 * then rewinds so that StringPairAdapter3 reads the object again from the start. writeValue writes
 * the typename and passes the writer to StringPairAdapter3.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TitledRefAdapter : Adapter<BasicImageHolder2> {

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): BasicImageHolder2 {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        check(typename != null) { IdAdapter.decryptString("") }
        // Rewinding returns the reader to the start of the current object, so StringPairAdapter3
        // sees every field, including the typename already consumed above.
        reader.rewind()
        val basicImage = StringPairAdapter3.fromJson(reader, customScalarAdapters)
        return BasicImageHolder2(
            typename = typename,
            basicImage = basicImage,
        )
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BasicImageHolder2) {
        writer.name(IdAdapter.decryptString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        StringPairAdapter3.toJson(writer, customScalarAdapters, value.basicImage)
    }

    val RESPONSE_NAMES = listOf(IdAdapter.decryptString(""))

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BasicImageHolder2) {
        writeValue(writer, customScalarAdapters, value)
    }
}
