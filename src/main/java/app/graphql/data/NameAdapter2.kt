/*
 * Converts a Base64Data to and from one String field: the value read into sectionName becomes
 * base64Data, and toJson writes it back under a single name.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
object NameAdapter2 : Adapter<Base64Data> {
    val fieldNames = listOf(IdAdapter.decryptString(""))
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Base64Data {
        var sectionName: String? = null

// The loop ends on the first selectName result other than 0; if the field never matched,
// sectionName is still null and the !! throws.
while(true) {
  when(reader.selectName(fieldNames)) {
    0 -> sectionName = StringAdapter.fromJson(reader, customScalarAdapters)
    else -> return Base64Data(base64Data = sectionName!!)
  }
}
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Base64Data) {
        // No beginObject or endObject call appears in either method, so the enclosing object is
        // opened and closed by the caller.
        writer.name(IdAdapter.decryptString(""))
StringAdapter.toJson(writer, customScalarAdapters, value.base64Data)
    }
}
