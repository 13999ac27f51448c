/*
 * Reads and writes a PageTrackingRef whose optional part depends on the object's runtime type.
 * fromJson first scans the object for the typename and requestId and rewinds. Only if the typename
 * satisfies the possibleTypes condition does StringPairOptionalAdapter then read the same object
 * again into onPinotGamesSdkPageTrackingInfo. toJson writes the two strings and, when that part is
 * present, lets StringPairOptionalAdapter add its fields to the same object.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object ConditionalItemAdapter: Adapter<PageTrackingRef> {
  val NAMES: List<String> = listOf(
    IdAdapter.decryptString(""), IdAdapter.decryptString("")
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageTrackingRef {
    var pageTrackingInfo: GameEntityRef? = null
    var typename: String? = null
    var requestId: String? = null

    while (true) {
      when (reader.selectName(NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> requestId = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The branch below depends on the typename, so check throws IllegalStateException when it is
    // absent.
    check(typename != null) {
      IdAdapter.decryptString("")
    }
    // Returns the reader to the start of the object so the second adapter can read it from the
    // beginning.
    reader.rewind()
    if (possibleTypes(IdAdapter.decryptString("")).evaluate(
      customScalarAdapters.variables(),
      typename,
            )) {
      // When the condition is false, the reader is not read further and the field stays null.
      pageTrackingInfo = StringPairOptionalAdapter.fromJson(reader, customScalarAdapters)
    }
    // requestId was captured in the first pass, and if it was missing, !! throws
    // NullPointerException here.
    return PageTrackingRef(
      __typename = typename,
      onPinotGamesSdkPageTrackingInfo = pageTrackingInfo,
      requestId = requestId!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageTrackingRef) {
    writer.name(IdAdapter.decryptString(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name(IdAdapter.decryptString(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.requestId)
    if (value.onPinotGamesSdkPageTrackingInfo != null) {
      StringPairOptionalAdapter.toJson(writer, customScalarAdapters, value.onPinotGamesSdkPageTrackingInfo)
    }
  }
}
