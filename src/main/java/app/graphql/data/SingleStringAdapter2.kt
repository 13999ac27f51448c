/*
 * Reads and writes a RecordId, an object with one required string field. fromJson loops until
 * selectName returns anything other than 0, keeping the last value read for the name. toJson
 * writes that single field.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SingleStringAdapter2 : Adapter<RecordId> {
  @JvmField val RESPONSE_NAMES = listOf(
    IdAdapter.decryptString(""),
  )

  const val SIZE = 1 + 7
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RecordId {
    var id: String? = null


    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // id!! throws NullPointerException when the name never appeared in the JSON object.
    return RecordId(
      id = id!!,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RecordId,
  ) {
    writer.name(IdAdapter.decryptString(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
