/*
 * Reads and writes an NgpLimitsData, whose two optional parts are filled only when the object's
 * typename matches their possible types. The first pass reads only the typename field. The reader
 * is then rewound and the same object is offered to SimpleRefAdapter and then ContentAdapter, each
 * gated by its own possibleTypes check. The reader must therefore support rewind, as a buffered
 * reader does.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.AuthToken2
import app.graphql2.NgpLimitsData
import app.graphql2.ReasonedMessage

object ConditionalItemAdapter : Adapter<NgpLimitsData> {
  init {
    ListHolderAdapter2.stamp = 1799
  }

  // Response field names, matched by index in fromJson
  val RESPONSE_NAMES = listOf(ListHolderAdapter2.unscramble(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLimitsData {
    var typename: String? = null
    var limits: AuthToken2? = null
    var limitsExceededError: ReasonedMessage? = null
    while (true) {
      // selectName skips names not in RESPONSE_NAMES and returns the index of a match; it returns
      // -1 once the object has no more names, which ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing typename fails here with IllegalStateException, since both type checks below need
    // it.
    check (typename != null) {
      ListHolderAdapter2.unscramble("")
    }
    // This rewinds to the start of the object, so the fragment adapter also sees fields the loop
    // above has already consumed.
    reader.rewind()
    if (possibleTypes(ListHolderAdapter2.unscramble("")).evaluate(customScalarAdapters.variables(), typename)) {
      limits = SimpleRefAdapter.fromJson(reader, customScalarAdapters)
    }
    // The reader is rewound again because the previous fragment read advanced through the object.
    // Both parts can end up set if both type checks pass.
    reader.rewind()
    if (possibleTypes(ListHolderAdapter2.unscramble("")).evaluate(customScalarAdapters.variables(), typename)) {
      limitsExceededError = ContentAdapter.fromJson(reader, customScalarAdapters)
    }
    return NgpLimitsData(
      typename = typename,
      limits = limits,
      limitsExceededError = limitsExceededError
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLimitsData) {
    writer.name(ListHolderAdapter2.unscramble(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    // Null parts are left out, and each fragment adapter writes its fields straight into this same
    // object, with no field name of its own.
    if (value.limits != null) {
      SimpleRefAdapter.toJson(writer, customScalarAdapters, value.limits)
    }
    if (value.limitsExceededError != null) {
      ContentAdapter.toJson(writer, customScalarAdapters, value.limitsExceededError)
    }
  }
}
