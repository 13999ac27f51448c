/*
 * Reads and writes AuthorizationData2, a polymorphic result whose fragments are selected by
 * __typename. fromJson reads __typename in a first pass. It then rewinds twice and gives the whole
 * object to TokenAdapter and then to NamedValueAdapter2, each only when its type condition
 * matches. toJson mirrors this: it writes __typename, then writes each fragment that is non-null.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import app.graphql2.AuthorizationData2
import app.graphql2.DescriptionHolder
import app.graphql2.VerificationCodeData

public object NodeWithTwoFragmentsAdapter : Adapter<AuthorizationData2> {
  // Set before the decoded field names below are built
  init {
    ListHolderAdapter2.stamp = 1799
  }

  /**
   * With one entry, selectName returns 0 only for __typename.
   */
  public val FIELD_NAMES: List<String> = listOf(ListHolderAdapter2.unscramble(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthorizationData2 {
    var __typename: String? = null

    // The scan breaks on the first selectName result other than 0.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }

    }
    // Every fragment check depends on __typename, so its absence is an error here, an
    // IllegalStateException, rather than a result with empty fragments.
    checkNotNull(__typename) { ListHolderAdapter2.unscramble("") }
    var onAuthSuccess: VerificationCodeData? = null
    var onAuthError: DescriptionHolder? = null
    // Rewinding returns the reader to the start of the object so that TokenAdapter can read every
    // field, including those the __typename scan passed over.
    reader.rewind()
    // When __typename is in this type list, onAuthSuccess is parsed. For a name that is in neither
    // list, both fragments stay null and only __typename is kept.
    if(possibleTypes(ListHolderAdapter2.unscramble("")).evaluate(customScalarAdapters.variables(), __typename)) {
      onAuthSuccess = TokenAdapter.fromJson(reader, customScalarAdapters)
    }

    // A second rewind undoes whatever TokenAdapter consumed before the error fragment is tried.
    reader.rewind()
    if(possibleTypes(ListHolderAdapter2.unscramble("")).evaluate(customScalarAdapters.variables(), __typename)) {
      onAuthError = NamedValueAdapter2.fromJson(reader, customScalarAdapters)
    }

    return AuthorizationData2(__typename, onAuthSuccess, onAuthError)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AuthorizationData2,
  ) {
    writer.name(ListHolderAdapter2.unscramble(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // Null fragments are skipped, so only the fragments that were read are written back.
    if(value.onNGPVendPlayerAuthorizationCodeSuccess != null) {
      TokenAdapter.toJson(writer, customScalarAdapters, value.onNGPVendPlayerAuthorizationCodeSuccess)
    }

    if(value.onNGPVendPlayerAuthorizationCodeError != null) {
      NamedValueAdapter2.toJson(writer, customScalarAdapters, value.onNGPVendPlayerAuthorizationCodeError)
    }

  }
}
