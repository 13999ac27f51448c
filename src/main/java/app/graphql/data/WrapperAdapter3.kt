/*
 * Maps a SingleFieldFragmentData whose only field is an optional nested EntityConnectionRef, and
 * hands that object to EntryAdapter in both directions.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object WrapperAdapter3: Adapter<SingleFieldFragmentData> {
  val NAMES: List<String> = listOf(
    IdAdapter.decryptString("")
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleFieldFragmentData {
    var item: EntityConnectionRef? = null

    while (true) {
      when (reader.selectName(NAMES)) {
        // obj(true) buffers the nested object so EntryAdapter can rewind within it. nullable()
        // turns a JSON null into a null item without calling EntryAdapter.
        0 -> item = EntryAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // An absent field also leaves item null, so nothing is required here.
    return SingleFieldFragmentData(
      item = item
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleFieldFragmentData) {
    writer.name(IdAdapter.decryptString(""))
    // Writing uses the same wrapped adapter, so a null item comes out as JSON null and a present
    // one as a nested object.
    EntryAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.item)
  }
}
