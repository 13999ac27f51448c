/*
 * Reads and writes RecordId2 as a one-key JSON object holding a non-null string id.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NameValueAdapter : Adapter<RecordId2> {
  val RESPONSE_NAMES: List<String> = listOf(
   IdAdapter.decryptString(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RecordId2 {
    var _id: String? = null

    // The id is required: if the key never appears, _id stays null and the !! below throws
    // NullPointerException.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    var idParamName = RecordId2.idParamName
    return RecordId2(
      
        id = _id!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RecordId2
  ) {
    // Only the id is written, and its key name is produced at call time rather than taken from
    // RESPONSE_NAMES.
    writer.name(IdAdapter.decryptString(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
