/*
 * Decodes a LoginResult whose concrete shape is chosen by its type name. After the name is read,
 * the object is replayed once for each of two fragment adapters, WrappedItemAdapter and
 * TripleFieldAdapter2. Each fragment is filled only when the name matches its possible types. The
 * two tests run independently, so either fragment, both or neither may be set. toJson writes the
 * type name and then adds each non-null fragment's fields to the same object.
 */
package app.graphql.adapters

import app.graphql2.AccountData3
import app.graphql2.ErrorItem
import app.graphql2.LoginResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OptionalTwoFieldAdapter : Adapter<LoginResult> {
    init { ListHolderAdapter2.stamp = 1799 }
  val RESPONSE_NAMES: List<String> = listOf(ListHolderAdapter2.unscramble(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoginResult {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Without a type name neither fragment can be chosen, so check throws IllegalStateException.
    check(__typename != null) {
      ListHolderAdapter2.unscramble("")
    }

    // Each fragment needs its own rewind, because the previous read leaves the reader where that
    // pass stopped.
    reader.rewind()
    var loginSuccess: AccountData3? = null
    if (possibleTypes(ListHolderAdapter2.unscramble("")).evaluate(customScalarAdapters.variables(), __typename)) {
      loginSuccess = WrappedItemAdapter.fromJson(reader, customScalarAdapters)
    }

    // Without this second rewind, TripleFieldAdapter2 would begin where the WrappedItemAdapter
    // pass ended and not at the object's first field.
    reader.rewind()
    var loginFailure: ErrorItem? = null
    if (possibleTypes(ListHolderAdapter2.unscramble("")).evaluate(customScalarAdapters.variables(), __typename)) {
      loginFailure = TripleFieldAdapter2.fromJson(reader, customScalarAdapters)
    }

    return LoginResult(
      __typename = __typename,
      onLoginSuccess = loginSuccess,
      onLoginFailure = loginFailure
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LoginResult) {
    writer.name(ListHolderAdapter2.unscramble(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // Fragments are written in the same order they are read, after the type name.
    if (value.onLoginSuccess != null) {
      WrappedItemAdapter.toJson(writer, customScalarAdapters, value.onLoginSuccess)
    }
    if (value.onLoginFailure != null) {
      TripleFieldAdapter2.toJson(writer, customScalarAdapters, value.onLoginFailure)
    }
  }
}
