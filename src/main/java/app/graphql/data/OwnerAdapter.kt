/*
 * Converts Artwork2 to and from JSON as a typename plus a thumbProfile that is parsed on every
 * read. fromJson reads the typename, rewinds, and hands the whole object to StringPairAdapter3.
 * toJson mirrors this by writing the typename and then letting StringPairAdapter3 write its own
 * fields inline.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OwnerAdapter : Adapter<Artwork2> {
  val RESPONSE_NAMES: List<String> = listOf(IdAdapter.decryptString(""))


  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Artwork2 {
    var typename: String? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // A missing typename throws IllegalStateException before any nested parsing starts.
    checkNotNull(typename) {
      IdAdapter.decryptString("")
    }
    // The rewind lets StringPairAdapter3 see the object from its first field, including the fields
    // the typename scan skipped.
    reader.rewind()
    val thumbProfile =
        StringPairAdapter3.fromJson(reader, customScalarAdapters)
    return Artwork2(
      typename = typename,
      thumbProfile = thumbProfile
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Artwork2
  ) {
    writer.name(IdAdapter.decryptString(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    StringPairAdapter3.toJson(writer, customScalarAdapters, value.thumbProfile)
  }
}
