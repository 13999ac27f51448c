/*
 * Decodes TrackingInfoFragment in two passes over the same JSON object. The first pass picks out
 * the typename. The reader then rewinds, and StringValueAdapter3 reads the object again for the
 * tracking data. toJson writes the typename and then lets StringValueAdapter3 add its own fields
 * into the same open object.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NamedInnerAdapter : Adapter<TrackingInfoFragment> {
  val RESPONSE_NAMES = listOf(
    IdAdapter.decryptString(""),
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TrackingInfoFragment {
    var _typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }

    // A missing typename throws IllegalStateException, with the message built lazily by this
    // block.
    checkNotNull(_typename) {
      IdAdapter.decryptString("")
    }
    // Rewinding puts the reader back at the start of the current object, so the second adapter
    // sees every key, including the ones the loop above skipped.
    reader.rewind()
    val _trackingInfo = StringValueAdapter3.fromJson(reader, customScalarAdapters)
    return TrackingInfoFragment(
      typename = _typename,
      trackingInfo = _trackingInfo
    )
  }


  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TrackingInfoFragment,
  ): Unit {
    writer.name(IdAdapter.decryptString(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    StringValueAdapter3.toJson(writer, customScalarAdapters, value.trackingInfo)
  }
}
