/*
 * Converts ArtworkHolder, whose only field is an optional artwork object decoded by
 * CaptionAdapter, to and from JSON.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ProfileHolderAdapter : Adapter<ArtworkHolder> {
  val RESPONSE_NAMES: List<String> = listOf(
   IdAdapter.decryptString(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ArtworkHolder {
    var artwork: UrlWrapper? = null

    // With one known key, index 0 fills artwork and any other selectName result ends the loop; if
    // the key is absent or null, artwork stays null.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> artwork = CaptionAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return ArtworkHolder(
      
        artwork = artwork
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArtworkHolder
  ) {
    // The artwork key is always written, as JSON null when the value is null.
    writer.name(IdAdapter.decryptString(""))
    CaptionAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.artwork)
  }
}
