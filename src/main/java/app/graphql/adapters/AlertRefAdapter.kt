/*
 * Converts an AlertItem to and from GraphQL JSON. fromJson scans the object for its type name,
 * rewinds, and hands the same object to AlertFieldsAdapter. toJson writes the type name and then
 * the fragment's own fields into one object.
 */
package app.graphql.adapters

import app.graphql2.AlertItem
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFieldsAdapter

object AlertRefAdapter : Adapter<AlertItem> {
  init {
    // set before the field names are looked up
    ListHolderAdapter2.stamp = 1799
  }

  /**
   * Kotlin runs initializers in declaration order, so this list is built after the init block
   * above. selectName returns an index into this list.
   */
  val FIELD_NAMES: List<String> = listOf(
    ListHolderAdapter2.unscramble("")
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AlertItem {
    var typename: String? = null

    while(true) {
      // selectName skips any name not in FIELD_NAMES and returns -1 at the end of the object,
      // which ends the loop.
      when (reader.selectName(FIELD_NAMES)) {
        0 -> {
          typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        else -> break
      }
    }
    check(typename != null) { ListHolderAdapter2.unscramble("").toString() }
    // Rewinding lets the fragment adapter read the whole object from its start, including the
    // field already passed. This needs a reader that can rewind.
    reader.rewind()
    val alertFields = AlertFieldsAdapter.fromJson(reader, customScalarAdapters)
    return AlertItem(
      __typename = typename,
      alertFields = alertFields
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AlertItem
  ) {
    writer.name(ListHolderAdapter2.unscramble(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No name is written first, so the fragment adds its fields to the same object that holds the
    // type name.
    AlertFieldsAdapter.toJson(writer, customScalarAdapters, value.alertFields)
  }
}
