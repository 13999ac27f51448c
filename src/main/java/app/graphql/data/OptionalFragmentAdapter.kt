/*
 * Converts an ItemSummaryData to and from JSON. The object always carries one required string and
 * may also carry the fields of a FourFieldAdapter fragment. fromJson reads the string first, then
 * rewinds the reader and lets FourFieldAdapter parse the same object, but only when that string
 * passes the possibleTypes test. writeValue writes the string and, when detail is present, appends
 * the fragment's fields into the same JSON object.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

@StabilityInferred(parameters = 0)
object OptionalFragmentAdapter: Adapter<ItemSummaryData> {
    val fieldNames: List<String> = listOf(IdAdapter.decryptString(""))

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ItemSummaryData {
        var name: String? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // If the listed field never appeared, name is still null and check throws
        // IllegalStateException, so an incomplete object never reaches ItemSummaryData.
        check(name != null) {
            IdAdapter.decryptString("")
        }
        // The loop above moved past the fields. rewind returns to the object's start so that
        // FourFieldAdapter can see every field.
        reader.rewind()
        val nestedFrag1 = if (possibleTypes(
                IdAdapter.decryptString(""),
                IdAdapter.decryptString(""),
                IdAdapter.decryptString(""),
                IdAdapter.decryptString(""),
                IdAdapter.decryptString("")
            ).evaluate(
                customScalarAdapters.variables(),
                name
            )) FourFieldAdapter.fromJson(reader,
            customScalarAdapters) else null
        return ItemSummaryData(name = name, detail = nestedFrag1)
    }

    val BUFFER_SIZE: Int = 8

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: ItemSummaryData,
    ) {
        writeValue(writer, customScalarAdapters, `value`)
    }

    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: ItemSummaryData,
    ) {
        writer.name(IdAdapter.decryptString(""))
        StringAdapter.toJson(writer, customScalarAdapters, `value`.name)
        `value`.detail?.let {
            FourFieldAdapter.toJson(writer, customScalarAdapters, it)
        }
    }
}
