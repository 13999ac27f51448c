/*
 * Reads and writes PublicUserResult, a polymorphic result with three optional fragments chosen by
 * __typename. fromJson reads __typename first. For each of the three type conditions in turn, it
 * then rewinds the reader and, if the condition matches, parses the whole object again with that
 * fragment's adapter. toJson writes __typename and then each non-null fragment through its
 * adapter, in the same order as the checks in fromJson.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import app.graphql2.PublicIdentityWrapper
import app.graphql2.PublicUserResult
import app.graphql2.UserDescriptionData
import app.graphql2.UserSummary

public object NodeWithThreeFragmentsAdapter : Adapter<PublicUserResult> {
  // Set before the decoded field names below are built
  init {
    ListHolderAdapter2.stamp = 1799
  }

  /**
   * The list holds one name, so only __typename is picked up by the scan in fromJson.
   */
  public val FIELD_NAMES: List<String> = listOf(ListHolderAdapter2.unscramble(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicUserResult {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }

    }
    // __typename is required. Without it this check throws an IllegalStateException, and none of
    // the three fragments is attempted.
    checkNotNull(__typename) { ListHolderAdapter2.unscramble("") }
    var onUserPublicData: UserSummary? = null
    var onUserKyc: UserDescriptionData? = null
    var onUserPrivateData: PublicIdentityWrapper? = null
    // Each check starts from a rewind, so every fragment adapter reads the object from its first
    // field, whatever the earlier passes consumed.
    reader.rewind()
    // If __typename matches this list, the public-data fragment is parsed. Otherwise
    // onUserPublicData stays null.
    if(possibleTypes(ListHolderAdapter2.unscramble("")).evaluate(customScalarAdapters.variables(), __typename)) {
      onUserPublicData = PageInfoAdapter2.fromJson(reader, customScalarAdapters)
    }

    reader.rewind()
    // This check is independent of the previous one, so any combination of the three fragments,
    // from none to all, can end up filled.
    if(possibleTypes(ListHolderAdapter2.unscramble("")).evaluate(customScalarAdapters.variables(), __typename)) {
      onUserKyc = TitledItemAdapter.fromJson(reader, customScalarAdapters)
    }

    reader.rewind()
    if(possibleTypes(ListHolderAdapter2.unscramble("")).evaluate(customScalarAdapters.variables(), __typename)) {
      onUserPrivateData = TitledRefAdapter.fromJson(reader, customScalarAdapters)
    }

    // The arguments are positional, so their order must match PublicUserResult's constructor. That
    // order differs from the order in which the fragments are read above.
    return PublicUserResult(__typename, onUserPrivateData, onUserKyc, onUserPublicData)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PublicUserResult,
  ) {
    writer.name(ListHolderAdapter2.unscramble(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)

    // Each fragment block runs only for a non-null field. A value whose fragments are all null
    // writes only __typename.
    if(value.lookupError != null) {
      PageInfoAdapter2.toJson(writer, customScalarAdapters, value.lookupError)
    }

    if(value.notFoundError != null) {
      TitledItemAdapter.toJson(writer, customScalarAdapters, value.notFoundError)
    }

    if(value.publicUser != null) {
      TitledRefAdapter.toJson(writer, customScalarAdapters, value.publicUser)
    }

  }
}
