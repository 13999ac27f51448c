/*
 * Reads and writes a SectionFragment whose content depends on the runtime type. fromJson first
 * scans for the single typename field. It then rewinds the reader before each of three
 * possibleTypes checks, so every matching sub-adapter reads the same object from its start. A
 * treatment stays null when its check does not match. toJson writes the typename and then passes
 * each non-null treatment to its adapter, which writes its fields into the same object.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object FragmentItemAdapter : Adapter<SectionFragment> {
  val RESPONSE_NAMES: List<String> = listOf(IdAdapter.decryptString(""))


  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SectionFragment {
    var typename: String? = null
    // selectName returns the index of a name in RESPONSE_NAMES, and any other field ends the scan,
    // leaving the reader partway through the object.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // A response without the typename field fails here with IllegalStateException instead of
    // producing a fragment with no type.
    checkNotNull(typename) {
      IdAdapter.decryptString("")
    }
    // Rewinding puts the reader back at the object's first field; without it CountedNameAdapter
    // would start where the typename scan stopped.
    reader.rewind()
    var content: CountedName? = null
    if (possibleTypes(IdAdapter.decryptString("")).evaluate(customScalarAdapters.variables(),
        typename)) {
      content = CountedNameAdapter.fromJson(reader, customScalarAdapters)
    }
    reader.rewind()
    var details: TypenameHolder2? = null
    if (possibleTypes(IdAdapter.decryptString("")).evaluate(customScalarAdapters.variables(),
        typename)) {
      details = NameValueAdapter2.fromJson(reader, customScalarAdapters)
    }
    reader.rewind()
    var activity: TypenameHolder? = null
    if (possibleTypes(IdAdapter.decryptString("")).evaluate(customScalarAdapters.variables(),
        typename)) {
      activity = IdWrapperAdapter.fromJson(reader, customScalarAdapters)
    }
    return SectionFragment(
      typename = typename,
      standardTreatment = content,
      multiHeadlineTreatment = details,
      billboardTreatment = activity
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SectionFragment
  ) {
    writer.name(IdAdapter.decryptString(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    // Only non-null treatments are written, and their fields go into the same object as the
    // typename rather than under a name of their own.
    value.standardTreatment?.let { CountedNameAdapter.toJson(writer, customScalarAdapters, it) }
    value.multiHeadlineTreatment?.let { NameValueAdapter2.toJson(writer, customScalarAdapters, it) }
    value.billboardTreatment?.let { IdWrapperAdapter.toJson(writer, customScalarAdapters, it) }
  }
}
