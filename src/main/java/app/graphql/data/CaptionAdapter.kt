/*
 * Converts between a JSON object holding one nullable string field and a UrlWrapper. fromJson
 * scans the object's keys against FIELD_NAMES and keeps the last value read for index 0. toJson
 * writes only the key and its value and leaves the enclosing braces to the caller.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
object CaptionAdapter : Adapter<UrlWrapper> {
    val FIELD_NAMES: List<String> = listOf(
            IdAdapter.decryptString("")
    )

    /**
     * A missing key and an explicit JSON null both leave url as null, so this method does not fail
     * when the field is absent.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UrlWrapper {
        var url: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return UrlWrapper(url = url)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UrlWrapper) {
        writer.name(IdAdapter.decryptString(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
