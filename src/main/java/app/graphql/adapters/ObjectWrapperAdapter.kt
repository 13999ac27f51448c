/*
 * Maps SuggestHandleData to and from a JSON object whose single required field holds a
 * SuggestHandleResult. ConditionalFragmentsAdapter handles that result through a buffered
 * obj(true) wrapper.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql2.SuggestHandleData
import app.graphql2.SuggestHandleResult

object ObjectWrapperAdapter : Adapter<SuggestHandleData> {
  val RESPONSE_NAMES = listOf<String>(ListHolderAdapter2.unscramble(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SuggestHandleData {
    var suggestHandle: SuggestHandleResult? = null
    while (true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the whole nested object, so ConditionalFragmentsAdapter can rewind
        // within it.
        0 -> suggestHandle = ConditionalFragmentsAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The field is required, so if the key never appeared the !! throws NullPointerException.
    return SuggestHandleData(
      ngpPlayer_suggestHandle = suggestHandle!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SuggestHandleData) {
    // There is no nullable() wrapper, so the result is always written as an object.
    writer.name(ListHolderAdapter2.unscramble(""))
    ConditionalFragmentsAdapter.obj(true).toJson(writer, customScalarAdapters, value.ngpPlayer_suggestHandle)
  }
}
