/*
 * Maps a TitleFragment to and from an object carrying one required title string.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StringValueAdapter3: Adapter<TitleFragment> {
  val NAMES: List<String> = listOf(
    IdAdapter.decryptString("")
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TitleFragment {
    var title: String? = null

    // The scan ends once selectName returns anything but 0.
    while (true) {
      when (reader.selectName(NAMES)) {
        0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing title makes !! throw NullPointerException instead of producing a TitleFragment
    // without one.
    return TitleFragment(
      title = title!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TitleFragment) {
    // Only the field name and value are written, so the caller must already have begun the
    // enclosing object.
    writer.name(IdAdapter.decryptString(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
  }
}
