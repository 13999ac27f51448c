/*
 * Reads and writes RecurringStates, which pairs a type name with a fragment decoded by
 * AnyPairAdapter from the same JSON object. fromJson makes two passes over the object. The first
 * pass looks only for the type name. The reader is then rewound, and AnyPairAdapter reads every
 * field again from the start. toJson writes the type name, then lets AnyPairAdapter add its own
 * fields into the same open object.
 */
package app.graphql.adapters

import app.graphql.data.AnyPairAdapter
import app.graphql.data.PairData
import app.graphql2.RecurringStates
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object NamedMaybeAdapter : Adapter<RecurringStates> {
  init {
    ListHolderAdapter2.stamp = 1799
  }

  private val RESPONSE_NAMES: List<String> = listOf(ListHolderAdapter2.unscramble(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RecurringStates {
    var typename: String? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    val typename__ = typename

    // A missing type name fails here with IllegalStateException, before the second pass starts.
    check(typename__ != null) {
      ListHolderAdapter2.unscramble("")
    }
    // Returns the reader to the start of the current object, so AnyPairAdapter sees every field,
    // including the ones the first loop stepped past.
    reader.rewind()
    val recurringStateEntries: PairData =
        AnyPairAdapter.fromJson(reader, customScalarAdapters)
    return RecurringStates(
      typename = typename__,
      recurringStateEntries = recurringStateEntries
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RecurringStates,
  ) {
    writer.name(ListHolderAdapter2.unscramble(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)

    AnyPairAdapter.toJson(writer, customScalarAdapters, value.recurringStateEntries)
  }
}
