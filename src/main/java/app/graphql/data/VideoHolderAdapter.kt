/*
 * Converts VideoHolder to and from a JSON object with one optional nested field, read by
 * NameAndCountAdapter.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object VideoHolderAdapter : Adapter<VideoHolder> {
  val fieldNames: List<String> = listOf(
      IdAdapter.decryptString("")
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      VideoHolder {
    var video: VideoRef? = null
    // Keeps reading while selectName returns index 0. A repeated field keeps its last value, and a
    // missing one leaves video null.
    while (reader.selectName(fieldNames) == 0) {
      video = NameAndCountAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
    }
    return VideoHolder(video)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VideoHolder
  ) {
    writer.name(IdAdapter.decryptString(""))
    // A null video is written as JSON null.
    NameAndCountAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.video)
  }
}
