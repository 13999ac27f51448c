/*
 * Reads and writes UpiHandleResult, whose __typename picks which of four fragments is filled: a
 * success node, or a validation, moderation or unavailable error. fromJson reads the typename
 * first. For each fragment it then rewinds the reader and, if the typename matches that fragment's
 * single listed type, parses the whole object again with that fragment's adapter. Fragments that
 * don't match stay null. writeValue writes the typename and then the fields of each non-null
 * fragment into the same object.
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
import app.graphql2.UpiHandleResult

@StabilityInferred(parameters = 0)
internal object FourFragmentAdapter : Adapter<UpiHandleResult> {
    init {
      // set before the strings below are unscrambled
      ListHolderAdapter2.stamp = 1799
    }


    val responseNames: List<String> = listOf(ListHolderAdapter2.unscramble(""))

    const val bitmask: Int = 8

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : UpiHandleResult {
    var typename: String? = null

    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A response without a typename fails here with IllegalStateException, before any fragment is
    // tried.
    checkNotNull(typename) { ListHolderAdapter2.unscramble("") }

    // Each fragment check starts with a rewind because the previous adapter has already consumed
    // the object; without it, the next adapter would start reading at the end.
    reader.rewind()
    val optionalNode = if (
          possibleTypes(
                  ListHolderAdapter2.unscramble("")
        ).evaluate(customScalarAdapters.variables(), typename)
    ) {
        OptionalNodeAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    reader.rewind()
    val namedRefHolder = if (
          possibleTypes(
                  ListHolderAdapter2.unscramble("")
        ).evaluate(customScalarAdapters.variables(), typename)
    ) {
        NamedRefHolderAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    reader.rewind()
    val namedObject = if (
          possibleTypes(
                  ListHolderAdapter2.unscramble("")
        ).evaluate(customScalarAdapters.variables(), typename)
    ) {
        NamedObjectAdapter2.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    reader.rewind()
    val namedValue = if (
          possibleTypes(
                  ListHolderAdapter2.unscramble("")
        ).evaluate(customScalarAdapters.variables(), typename)
    ) {
        NamedValueAdapter3.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    // typename!! cannot throw here, because checkNotNull above has already rejected null.
    return UpiHandleResult(
      typename = typename!!,
      setHandleSuccess = optionalNode,
      validationError = namedRefHolder,
      moderationError = namedObject,
      unavailableError = namedValue
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpiHandleResult) {
    writeValue(writer, customScalarAdapters, value)

  }

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpiHandleResult) {
    writer.name(ListHolderAdapter2.unscramble(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      // Each fragment is written only when present, so a result read from a given typename writes
      // back just the fragments that matched it.
      if (value.setHandleSuccess != null) {
        OptionalNodeAdapter.toJson(writer, customScalarAdapters, value.setHandleSuccess)
      }

      if (value.validationError != null) {
        NamedRefHolderAdapter.toJson(writer, customScalarAdapters, value.validationError)
      }

      if (value.moderationError != null) {
        NamedObjectAdapter2.toJson(writer, customScalarAdapters, value.moderationError)
      }

      if (value.unavailableError != null) {
        NamedValueAdapter3.toJson(writer, customScalarAdapters, value.unavailableError)
      }
  }




}
