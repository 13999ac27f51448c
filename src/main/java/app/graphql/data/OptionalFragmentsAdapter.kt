/*
 * Builds a DetailsFragment whose optional parts depend on the type name carried in the JSON
 * object. fromJson first reads only that name. It then calls rewind before each candidate part and
 * lets that part's adapter read the same object again whenever possibleTypes matches the name.
 * Parts that don't match stay null. toJson writes the name followed by whichever parts are
 * present, so their fields merge into one object.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object OptionalFragmentsAdapter : Adapter<DetailsFragment> {
  @JvmField val RESPONSE_NAMES = listOf(
    IdAdapter.decryptString(""),
  )

  const val SIZE = 1 + 7
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DetailsFragment {
    var meta: String? = null


    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> meta = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A response without the type name fails here with IllegalStateException, since every later
    // branch is chosen from it.
    checkNotNull(meta) {
      IdAdapter.decryptString("")
    }
    // Rewinding before each adapter lets every part read the object's fields from the start, not
    // only the fields after where the previous read stopped.
    reader.rewind()
    // evaluate tests meta against the listed possible types, using the operation's variables. When
    // it returns false, this part is skipped and left null.
    val container = if (possibleTypes(IdAdapter.decryptString("")).evaluate(customScalarAdapters.variables(), meta)) {
      ItemPayloadAdapter.fromJson(reader, customScalarAdapters)
    } else null
    reader.rewind()
    val treatments = if (possibleTypes(IdAdapter.decryptString("")).evaluate(customScalarAdapters.variables(), meta)) {
      SectionTreatmentsAdapter.fromJson(reader, customScalarAdapters)
    } else null
    reader.rewind()
    val fragmentData = if (possibleTypes(IdAdapter.decryptString("")).evaluate(customScalarAdapters.variables(), meta)) {
      ResultDataAdapter.fromJson(reader, customScalarAdapters)
    } else null
    reader.rewind()
    val section = if (possibleTypes(IdAdapter.decryptString("")).evaluate(customScalarAdapters.variables(), meta)) {
      SectionAdapter4.fromJson(reader, customScalarAdapters)
    } else null


    return DetailsFragment(
      name = meta,
      header = container,
      body = treatments,
      footer = fragmentData,
      meta = section,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DetailsFragment,
  ) {
    writer.name(IdAdapter.decryptString(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    // Absent parts write nothing, so the output holds the name plus only the fields of the parts
    // that were matched.
    value.header?.let { ItemPayloadAdapter.toJson(writer, customScalarAdapters, it) }
    value.body?.let { SectionTreatmentsAdapter.toJson(writer, customScalarAdapters, it) }
    value.footer?.let { ResultDataAdapter.toJson(writer, customScalarAdapters, it) }
    value.meta?.let { SectionAdapter4.toJson(writer, customScalarAdapters, it) }
  }
}
