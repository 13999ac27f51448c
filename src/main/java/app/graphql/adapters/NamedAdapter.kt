/*
 * Converts RecurringEntries, a required name with an optional player-entry count and optional
 * recurring state, to and from JSON. fromJson fills the three listed fields in whatever order they
 * appear and builds the result once no listed name remains. writeFields emits the same three names
 * in NAMES order and writes nulls for absent optional values.
 */
package app.graphql.adapters

import app.graphql2.RecurringEntries
import app.graphql2.RecurringStateData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object NamedAdapter : Adapter<RecurringEntries> {
  /**
   * Index order here matches the when branches: 0 is the name, 1 the entry count and 2 the
   * recurring state.
   */
  val NAMES: List<String> = listOf(ListHolderAdapter2.unscramble(""), ListHolderAdapter2.unscramble(""), ListHolderAdapter2.unscramble(""))
  @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN") const val FLAGS = 8

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecurringEntries {
    var name: String? = null
    var totalPlayerEntries: Int? = null
    var recurringState: RecurringStateData? = null
    while (true) {
      when (reader.selectName(NAMES)) {
        0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> totalPlayerEntries = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) reads the nested object into memory first, so NamedEntryAdapter may rewind
        // within it. A JSON null leaves the state null.
        2 -> recurringState = NamedEntryAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> {
          // The name is required: if it never appeared, the !! throws a NullPointerException and
          // no RecurringEntries is built.
          @Suppress("NAME_SHADOWING") val name = name!!
          return RecurringEntries(name = name, totalPlayerEntries = totalPlayerEntries,
              recurringState = recurringState)
        }
      }
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecurringEntries) {
    writeFields(writer, customScalarAdapters, value)
  }

  /**
   * Writes only name/value pairs, so the caller opens and closes the enclosing object.
   */
  fun writeFields(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecurringEntries) {
    writer.name(ListHolderAdapter2.unscramble(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name(ListHolderAdapter2.unscramble(""))
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalPlayerEntries)
    writer.name(ListHolderAdapter2.unscramble(""))
    NamedEntryAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.recurringState)
  }
}
