/*
 * Parses an object in two passes. The first pass reads only its typename, and the second hands the
 * whole object to MixedFieldsAdapter for the fragment fields. toJson writes both into a single
 * JSON object, so the reader used in fromJson must support rewind.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import app.graphql.data.MixedFieldsAdapter
import app.graphql2.SnapshotWrapper2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Adapter for [SnapshotWrapper2]. */
@StabilityInferred(parameters = 0)
object NamedRefAdapter3 : Adapter<SnapshotWrapper2> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SnapshotWrapper2 {
    var kind: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> kind = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Without a typename the object cannot be built, so parsing stops with an
    // IllegalStateException before the second pass.
    if (kind == null) {
      throw IllegalStateException(ListHolderAdapter2.unscramble(""))
    }
    // Rewinding returns the reader to the start of this object, so MixedFieldsAdapter sees all of
    // its fields, including the one the loop already consumed.
    reader.rewind()
    return SnapshotWrapper2(
      __typename = kind,
      snapshot = MixedFieldsAdapter.fromJson(reader, customScalarAdapters)
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SnapshotWrapper2) {
    writer.name(ListHolderAdapter2.unscramble(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // This method opens no object of its own, so MixedFieldsAdapter's output lands in the same
    // object right after the typename.
    MixedFieldsAdapter.toJson(writer, customScalarAdapters, value.snapshot)
  }

  init {
    ListHolderAdapter2.stamp = 1799
  }

  val RESPONSE_NAMES: List<String> = listOf(
    ListHolderAdapter2.unscramble("")
  )
}
