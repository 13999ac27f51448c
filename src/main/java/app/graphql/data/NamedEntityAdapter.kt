/*
 * Builds a PinotButtonData by reading the object's typename and then handing the whole object,
 * from its start, to OptionalFieldAdapter. On write it emits the typename and lets
 * OptionalFieldAdapter add its fields to the same open object. The two adapters therefore share
 * one JSON object in both directions.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NamedEntityAdapter: Adapter<PinotButtonData> {
  val NAMES: List<String> = listOf(
    IdAdapter.decryptString("")
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotButtonData {
    var typename: String? = null

    while (true) {
      when (reader.selectName(NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing typename stops decoding with IllegalStateException.
    check(typename != null) {
      IdAdapter.decryptString("")
    }
    // Rewinding is needed because the first pass has already moved past the fields
    // OptionalFieldAdapter reads. Unlike a conditional fragment, this one is read for every
    // typename.
    reader.rewind()
    val pinotButton = OptionalFieldAdapter.fromJson(reader, customScalarAdapters)

    return PinotButtonData(
      __typename = typename,
      pinotButton = pinotButton
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotButtonData) {
    writer.name(IdAdapter.decryptString(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    OptionalFieldAdapter.toJson(writer, customScalarAdapters, value.pinotButton)
  }
}
