/*
 * Reads and writes UpiHandleResult2, a polymorphic result with two optional fragments chosen by
 * __typename. fromJson pulls __typename out in a first pass. For each fragment it rewinds the
 * reader and re-parses the object when the type condition matches. A fragment whose condition
 * fails stays null. toJson writes __typename and then delegates the fields of each present
 * fragment to the same adapters that read them.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import app.graphql2.AlertHolder
import app.graphql2.LocalizedDescriptionData
import app.graphql2.UpiHandleResult2

public object NodeWithTwoOptionalAdapter : Adapter<UpiHandleResult2> {
  // Set before the decoded field names below are built
  init {
    ListHolderAdapter2.stamp = 1799
  }

  /**
   * A single name means selectName returns 0 only for __typename.
   */
  public val FIELD_NAMES: List<String> = listOf(ListHolderAdapter2.unscramble(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiHandleResult2 {
    var __typename: String? = null

    // The loop reads until selectName returns anything but 0, which yields only __typename.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }

    }
    // A missing __typename throws an IllegalStateException here, before any rewind or fragment
    // parse happens.
    checkNotNull(__typename) { ListHolderAdapter2.unscramble("") }
    var onUpiHandleAvailable: LocalizedDescriptionData? = null
    var onUpiHandleUnavailableError: AlertHolder? = null
    // Rewinding is needed because the scan above left the reader partway through the object.
    reader.rewind()
    // If __typename satisfies this type condition, NestedObjectWrapperAdapter builds
    // onUpiHandleAvailable from the whole object.
    if(possibleTypes(ListHolderAdapter2.unscramble("")).evaluate(customScalarAdapters.variables(), __typename)) {
      onUpiHandleAvailable = NestedObjectWrapperAdapter.fromJson(reader, customScalarAdapters)
    }

    // The reader is rewound again, so the second fragment is read from the first field no matter
    // how far the previous adapter advanced. Both fragments can be filled if both conditions hold.
    reader.rewind()
    if(possibleTypes(ListHolderAdapter2.unscramble("")).evaluate(customScalarAdapters.variables(), __typename)) {
      onUpiHandleUnavailableError = NullableObjectWrapperAdapter3.fromJson(reader, customScalarAdapters)
    }

    return UpiHandleResult2(__typename, onUpiHandleAvailable, onUpiHandleUnavailableError)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpiHandleResult2,
  ) {
    writer.name(ListHolderAdapter2.unscramble(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // Each fragment is written only when non-null, so a value with neither fragment serializes as
    // just __typename.
    if(value.onUpiHandleAvailable != null) {
      NestedObjectWrapperAdapter.toJson(writer, customScalarAdapters, value.onUpiHandleAvailable)
    }

    if(value.onUpiHandleUnavailableError != null) {
      NullableObjectWrapperAdapter3.toJson(writer, customScalarAdapters, value.onUpiHandleUnavailableError)
    }

  }
}
