/*
 * Converts NgpProgress, a polymorphic object with two possible fragments, between JSON and
 * objects. After the scan for __typename, the reader is rewound before each type condition is
 * tested. This way the Slot fragment (RequiredObjectAdapter) and the ValidationError fragment
 * (OptionalStringAdapter) each read the full object independently, and either may stay null.
 * toJson writes the type name and then each non-null fragment's fields, Slot before
 * ValidationError, into the same open object.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import app.graphql2.DescriptionData
import app.graphql2.NgpProgress
import app.graphql2.SlotSnapshotItem

object TwoFragmentDataAdapter : Adapter<NgpProgress> {
  val RESPONSE_NAMES = listOf<String>(ListHolderAdapter2.unscramble(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgress {
    var typename: String? = null
    var slot: SlotSnapshotItem? = null
    var validationError: DescriptionData? = null
    while (true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        // The scan stops at the first name other than index 0, so the type name must come before
        // any other field for it to be found.
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    checkNotNull(typename) {
      ListHolderAdapter2.unscramble("")
    }
    reader.rewind()
    if (possibleTypes(ListHolderAdapter2.unscramble("")).evaluate(customScalarAdapters.variables(), typename)) {
      slot = RequiredObjectAdapter.fromJson(reader, customScalarAdapters)
    }
    // The Slot adapter may have moved the reader forward, so without this second rewind the
    // ValidationError adapter would start mid-object.
    reader.rewind()
    if (possibleTypes(ListHolderAdapter2.unscramble("")).evaluate(customScalarAdapters.variables(), typename)) {
      validationError = OptionalStringAdapter.fromJson(reader, customScalarAdapters)
    }
    return NgpProgress(
      __typename = typename,
      onNGPProgress_Slot = slot,
      onNGPProgress_ValidationError = validationError
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpProgress) {
    writer.name(ListHolderAdapter2.unscramble(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // Both fragments may be non-null, and then both write their fields into the same object after
    // the type name.
    if(value.onNGPProgress_Slot != null) {
      RequiredObjectAdapter.toJson(writer, customScalarAdapters, value.onNGPProgress_Slot)  
    }    

    if(value.onNGPProgress_ValidationError != null) {
      OptionalStringAdapter.toJson(writer, customScalarAdapters, value.onNGPProgress_ValidationError)  
    }    
  }
}
