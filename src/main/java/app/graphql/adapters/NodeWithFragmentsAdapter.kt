/*
 * Reads and writes ProfileSwitchResult, a polymorphic result whose shape is chosen by __typename.
 * fromJson first scans the object for __typename. It then rewinds the reader and re-reads the same
 * object with the adapter of each fragment whose type condition matches that name. Fragments that
 * do not match stay null. toJson writes __typename and then lets each non-null fragment adapter
 * write its own fields after it.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import app.graphql2.LocalizedReason
import app.graphql2.NgpSession
import app.graphql2.ProfileSwitchResult

public object NodeWithFragmentsAdapter : Adapter<ProfileSwitchResult> {
  // Set before the decoded field names below are built
  init {
    ListHolderAdapter2.stamp = 1799
  }

  /**
   * The list has a single name, so selectName yields 0 only for __typename.
   */
  public val FIELD_NAMES: List<String> = listOf(ListHolderAdapter2.unscramble(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileSwitchResult {
    var __typename: String? = null

    // The loop stops at the first result other than 0, so this pass takes only __typename from the
    // object.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }

    }
    // A response without __typename fails here with an IllegalStateException before any fragment
    // is read, because every type check below depends on it.
    checkNotNull(__typename) { ListHolderAdapter2.unscramble("") }
    var onProfileSwitchSuccess: NgpSession? = null
    var onProfileSwitchFailure: LocalizedReason? = null
    // The loop above has already consumed part of the object. rewind brings the reader back to its
    // start so that the fragment adapter sees every field.
    reader.rewind()
    // evaluate tests __typename against the listed possible types, with the operation's variables
    // passed in. If only this check passes, onProfileSwitchSuccess is filled and
    // onProfileSwitchFailure stays null.
    if(possibleTypes(ListHolderAdapter2.unscramble("")).evaluate(customScalarAdapters.variables(), __typename)) {
      onProfileSwitchSuccess = ContainerAdapter.fromJson(reader, customScalarAdapters)
    }

    // The reader is rewound again because the previous adapter may have moved it. If both checks
    // pass, both fragments are built from the same JSON.
    reader.rewind()
    if(possibleTypes(ListHolderAdapter2.unscramble("")).evaluate(customScalarAdapters.variables(), __typename)) {
      onProfileSwitchFailure = LocalizedRefAdapter.fromJson(reader, customScalarAdapters)
    }

    return ProfileSwitchResult(__typename, onProfileSwitchSuccess, onProfileSwitchFailure)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProfileSwitchResult,
  ) {
    writer.name(ListHolderAdapter2.unscramble(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // Each fragment is written only when present, so a value with both fragments null produces
    // just the __typename field.
    if(value.onNGPProfileSwitchSuccess != null) {
      ContainerAdapter.toJson(writer, customScalarAdapters, value.onNGPProfileSwitchSuccess)
    }

    if(value.onNGPProfileSwitchFailure != null) {
      LocalizedRefAdapter.toJson(writer, customScalarAdapters, value.onNGPProfileSwitchFailure)
    }

  }
}
