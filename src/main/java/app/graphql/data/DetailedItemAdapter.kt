/*
 * Maps a JSON object to ListingFragment and back. Five plain fields are read by key, and then two
 * further parts are read by their own adapters from the same object. The reader is rewound before
 * each of those parts, so each part sees the whole object again rather than the position where the
 * key loop stopped. toJson writes the five named fields in fieldNames order, then lets the two
 * part adapters write their own fields into the same object.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@StabilityInferred(parameters = 0)
internal object DetailedItemAdapter : Adapter<ListingFragment> {

  /**
   * Positions match the when branches below: 0 is id, 1 the count, 2 the name, 3 the description
   * and 4 the item list.
   */
  val fieldNames = listOf(IdAdapter.decryptString(""), IdAdapter.decryptString(""), IdAdapter.decryptString(""), IdAdapter.decryptString(""), IdAdapter.decryptString(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListingFragment {
    var id: String? = null
    var itemCount: Int? = null
    var name: String? = null
    var description: String? = null
    var items: List<DisplayName?>? = null

    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> itemCount = IntAdapter.fromJson(reader, customScalarAdapters)
        2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // Decodes a nullable list of nullable objects, so the whole list and each entry may be
        // null.
        4 -> items =
            SingleStringAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only id gets an explicit check with a message; a missing count or name fails later at the !!
    // in the constructor call with a NullPointerException.
    if (id == null) {
      throw IllegalStateException(IdAdapter.decryptString("").toString())
    }
    // The fragments are read again from the start of the same object.
    reader.rewind()
    val action = NullableObjectAdapter.fromJson(reader, customScalarAdapters)
    reader.rewind()
    val details = OptionalItemAdapter.fromJson(reader, customScalarAdapters)
    return ListingFragment(
      id = id,
      score = itemCount!!,
      title = name!!,
      subtitle = description,
      items = items,
      action = action,
      details = details,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ListingFragment) {
    writer.name(IdAdapter.decryptString(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name(IdAdapter.decryptString(""))
    IntAdapter.toJson(writer, customScalarAdapters, value.score)
    writer.name(IdAdapter.decryptString(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name(IdAdapter.decryptString(""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
    writer.name(IdAdapter.decryptString(""))
    SingleStringAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.items)
    // No name is written before these two calls because each part adapter writes its own keys into
    // the current object.
    NullableObjectAdapter.toJson(writer, customScalarAdapters, value.action)
    OptionalItemAdapter.toJson(writer, customScalarAdapters, value.details)
  }
}
