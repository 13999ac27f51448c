/*
 * Reads and writes TypedStatOutcome, which pairs a required type name with a statOutcome taken
 * from the same JSON object. fromJson reads the type name, rewinds, and lets
 * ConditionalFieldsAdapter read the whole object again. toJson writes the type name, then lets
 * that adapter add its own pairs to the same object.
 */
package app.graphql.adapters

import app.graphql.data.ConditionalFieldsAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.TypedStatOutcome

object NamedBodyAdapter : Adapter<TypedStatOutcome> {
  init {
    ListHolderAdapter2.stamp = 1799
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TypedStatOutcome {
    var __typename: String? = null
    while(true) {
      // Only the one listed name is read; the loop breaks on anything else.
      when(reader.selectName(FIELD_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing type name throws IllegalStateException here, so statOutcome is never read for it.
    checkNotNull(__typename) { ListHolderAdapter2.unscramble("") }
    // Rewinding lets the nested adapter start from the object's first field rather than from where
    // the scan stopped.
    reader.rewind()
    val statOutcome = ConditionalFieldsAdapter.fromJson(reader, customScalarAdapters)
    return TypedStatOutcome(
        __typename = __typename,
        statOutcome = statOutcome
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TypedStatOutcome) {
    writeValue(writer, customScalarAdapters, value)
  }

  /**
   * Writes pairs only; the caller opens and closes the object around them.
   */
  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TypedStatOutcome) {
    writer.name(ListHolderAdapter2.unscramble(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ConditionalFieldsAdapter.toJson(writer, customScalarAdapters, value.statOutcome)
  }

  val FIELD_NAMES: List<String> = listOf(ListHolderAdapter2.unscramble(""))
}
