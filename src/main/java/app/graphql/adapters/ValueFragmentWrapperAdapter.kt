/*
 * Reads and writes SnapshotWrapper, which pairs an object's type name with a snapshot parsed from
 * the same object. fromJson first finds the type name, then rewinds and gives the whole object to
 * MixedFieldsAdapter. toJson writes the type name and lets MixedFieldsAdapter write the snapshot
 * fields beside it.
 */
package app.graphql.adapters

import app.graphql.data.MixedFieldsAdapter
import app.graphql2.SnapshotWrapper
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ValueFragmentWrapperAdapter : Adapter<SnapshotWrapper> {
  val RESPONSE_NAMES: List<String> = listOf(
    ListHolderAdapter2.unscramble("")
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SnapshotWrapper {
    var __typename: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without a type name, check throws IllegalStateException before the snapshot is read.
    check(__typename != null) { ListHolderAdapter2.unscramble("") }

    // Read the object again from the start for the fragment's fields
    reader.rewind()
    // The snapshot is parsed for every type name, with no possibleTypes check, so it is never null
    // here.
    val itemFragment = MixedFieldsAdapter.fromJson(reader, customScalarAdapters)
    return SnapshotWrapper(
      __typename = __typename,
      snapshot = itemFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SnapshotWrapper
  ) {
    writer.name(ListHolderAdapter2.unscramble(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The snapshot's fields go into the same object as the type name, after it.
    MixedFieldsAdapter.toJson(writer, customScalarAdapters, value.snapshot)
  }
}
