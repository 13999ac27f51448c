/*
 * Reads a PinotEntityWrapper in two passes. It first scans the object for its __typename key, then
 * rewinds and hands the whole object to ContentGroupAdapter for the connection. toJson mirrors
 * this: it writes __typename and lets ContentGroupAdapter add its own keys to the same object.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ReferenceAdapter : Adapter<PinotEntityWrapper> {
  @JvmField
  public val FIELD_NAMES: List<String> = listOf(IdAdapter.decryptString(""))

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PinotEntityWrapper {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing __typename throws IllegalStateException, with a message from
    // IdAdapter.decryptString.
    checkNotNull(__typename) {
      IdAdapter.decryptString("")
    }

    // Without the rewind, ContentGroupAdapter would start past the keys already scanned and miss
    // them.
    reader.rewind()
    val connection = ContentGroupAdapter.fromJson(reader, customScalarAdapters)

    return PinotEntityWrapper(__typename, connection)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PinotEntityWrapper
  ) {
    writer.name(IdAdapter.decryptString(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    ContentGroupAdapter.toJson(writer, customScalarAdapters, value.pinotEntityConnection)
  }
}
