/*
 * Converts VideoRef to and from a JSON object with a typename string and an integer videoId,
 * matched by positions 0 and 1 in RESPONSE_NAMES. Both fields are required on read, and toJson
 * writes both of them, typename first.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NameAndCountAdapter : Adapter<VideoRef> {
  val RESPONSE_NAMES = listOf(
    IdAdapter.decryptString(""),
    IdAdapter.decryptString(""),
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      VideoRef {
    var _typename: String? = null
    var _videoId: Int? = null

    // Each matched key is decoded with a non-null adapter, so neither key accepts a JSON null.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)

        1 -> _videoId = IntAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }

    // A missing key leaves its local null, and the !! then throws a NullPointerException.
    return VideoRef(typename = _typename!!, videoId = _videoId!!)
  }


  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: VideoRef,
  ): Unit {
    writer.name(IdAdapter.decryptString(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)

    writer.name(IdAdapter.decryptString(""))
    IntAdapter.toJson(writer, customScalarAdapters, value.videoId)
  }
}
