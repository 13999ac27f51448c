/*
 * Decodes an SsoLoginResult by reading its type name first. It then rewinds the buffered object
 * twice, so ItemWrapperAdapter and TypedRefAdapter can each parse it as a fragment when the name
 * fits their possible types. The result keeps the name in its typename field. toJson writes the
 * name and then adds the fields of whichever fragments are non-null.
 */
package app.graphql.adapters

import app.graphql2.SsoLoginResult
import app.graphql2.AccountHolder
import app.graphql2.ErrorInfo2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PairedOptionalAdapter : Adapter<SsoLoginResult> {
    init { ListHolderAdapter2.stamp = 1799 }
  val RESPONSE_NAMES: List<String> = listOf(ListHolderAdapter2.unscramble(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): app.graphql2.SsoLoginResult {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing type name stops decoding with IllegalStateException before either fragment is
    // tried.
    check(__typename != null) {
      ListHolderAdapter2.unscramble("")
    }

    // Rewind to the object's start so ItemWrapperAdapter reads every field.
    reader.rewind()
    var success: AccountHolder? = null
    if (possibleTypes(ListHolderAdapter2.unscramble("")).evaluate(customScalarAdapters.variables(), __typename)) {
      success = ItemWrapperAdapter.fromJson(reader, customScalarAdapters)
    }

    // Rewind again, because the success pass has moved the reader forward.
    reader.rewind()
    var failure: ErrorInfo2? = null
    if (possibleTypes(ListHolderAdapter2.unscramble("")).evaluate(customScalarAdapters.variables(), __typename)) {
      failure = TypedRefAdapter.fromJson(reader, customScalarAdapters)
    }

    // A name that matches neither possible type gives a result with both success and failure null.
    return app.graphql2.SsoLoginResult(
      typename = __typename,
      success = success,
      failure = failure
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: app.graphql2.SsoLoginResult) {
    writer.name(ListHolderAdapter2.unscramble(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)

    // A null fragment adds no fields, so the written object can hold only the type name.
    if (value.success != null) {
      ItemWrapperAdapter.toJson(writer, customScalarAdapters, value.success)
    }
    if (value.failure != null) {
      TypedRefAdapter.toJson(writer, customScalarAdapters, value.failure)
    }
  }
}
