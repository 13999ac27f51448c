/*
 * Reads and writes PreferredLanguageResult, whose __typename decides which of three fragments is
 * filled: save success, invalid language or save error. fromJson reads the typename first. For
 * each fragment in turn, it rewinds and lets that fragment's adapter parse the whole object again,
 * but only if the typename matches the fragment's one listed type. writeValue writes the typename
 * and then the fields of each fragment that is set, all in the same object.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.PreferredLanguageResult

@StabilityInferred(parameters = 0)
internal object ThreeFragmentAdapter : Adapter<PreferredLanguageResult> {
    init {
      // set before the strings below are unscrambled
      ListHolderAdapter2.stamp = 1799
    }


    val responseNames: List<String> = listOf(ListHolderAdapter2.unscramble(""))

    const val bitmask: Int = 8

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : PreferredLanguageResult {
    var typename: String? = null

    while (true) {
      when (reader.selectName(responseNames)) {
        // Only the typename is picked out on this pass; the fragment adapters read the other
        // fields after the rewinds below.
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    checkNotNull(typename) { ListHolderAdapter2.unscramble("") }

    reader.rewind()
    // evaluate tests the typename against the listed type using the operation's variables; a
    // mismatch gives null here rather than an error.
    val stringValue = if (
          possibleTypes(
                  ListHolderAdapter2.unscramble("")
        ).evaluate(customScalarAdapters.variables(), typename)
    ) {
        StringValueAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    // This rewind matters because StringValueAdapter may have read to the end of the object;
    // without it, the next adapter would see no fields.
    reader.rewind()
    val nullableNameData = if (
          possibleTypes(
                  ListHolderAdapter2.unscramble("")
        ).evaluate(customScalarAdapters.variables(), typename)
    ) {
        NullableNameDataAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    reader.rewind()
    val nullableStringWrapper = if (
          possibleTypes(
                  ListHolderAdapter2.unscramble("")
        ).evaluate(customScalarAdapters.variables(), typename)
    ) {
        NullableStringWrapperAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    // typename!! cannot fail, since checkNotNull above has already stopped on a null typename.
    return PreferredLanguageResult(
      typename = typename!!,
      savePreferredLanguageSuccess = stringValue,
      preferredLanguageInvalidError = nullableNameData,
      savePreferredLanguageError = nullableStringWrapper
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PreferredLanguageResult) {
    writeValue(writer, customScalarAdapters, value)

  }

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PreferredLanguageResult) {
    writer.name(ListHolderAdapter2.unscramble(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      // A null fragment writes nothing, so only fragments that matched on reading appear in the
      // output.
      if (value.savePreferredLanguageSuccess != null) {
        StringValueAdapter.toJson(writer, customScalarAdapters, value.savePreferredLanguageSuccess)
      }

      if (value.preferredLanguageInvalidError != null) {
        NullableNameDataAdapter.toJson(writer, customScalarAdapters, value.preferredLanguageInvalidError)
      }

      if (value.savePreferredLanguageError != null) {
        NullableStringWrapperAdapter.toJson(writer, customScalarAdapters, value.savePreferredLanguageError)
      }
  }




}
