/*
 * Converts an AlertFragment to and from JSON as a typename plus alert fields kept in one object.
 * fromJson scans for the one listed name to capture the typename, rewinds, and hands the whole
 * object to AlertFieldsAdapter. writeFields writes the typename and lets AlertFieldsAdapter add
 * its fields beside it.
 */
package app.graphql.adapters

import app.graphql2.AlertFragment
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFieldsAdapter

object AlertAdapter3 : Adapter<AlertFragment> {
  val NAMES: List<String> = listOf(ListHolderAdapter2.unscramble(""))
  @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN") const val FLAGS = 8

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFragment {
    var typename: String? = null
    loop@ while (true) {
      when (reader.selectName(NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Without a typename, decoding fails here before any alert field is read.
    if (typename == null) {
      throw IllegalStateException(ListHolderAdapter2.unscramble("").toString())
    }
    // The typename scan has already moved past fields that AlertFieldsAdapter needs, so the reader
    // goes back to the start of the object.
    reader.rewind()
    val alertFields = AlertFieldsAdapter.fromJson(reader, customScalarAdapters)
    return AlertFragment(typename, alertFields)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFragment) {
    writeFields(writer, customScalarAdapters, value)
  }

  /**
   * toJson and writeFields emit only name/value pairs, so the caller must already have opened the
   * enclosing object and must close it afterwards.
   */
  fun writeFields(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFragment) {
    writer.name(ListHolderAdapter2.unscramble(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    AlertFieldsAdapter.toJson(writer, customScalarAdapters, value.alertFields)
  }
}
