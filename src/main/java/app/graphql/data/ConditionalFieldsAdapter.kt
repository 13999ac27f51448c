/*
 * Reads and writes a ProfileFragment as one JSON object. First a single string field is read. Then
 * each of three optional parts is parsed only if its possibleTypes condition matches that string.
 * The reader goes over the same object four times, so it is rewound before each conditional part.
 * Writing puts out the string field and then lets each non-null part write its own fields into the
 * same object.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object ConditionalFieldsAdapter : Adapter<ProfileFragment> {
  val fieldNames: List<String> = listOf(
      IdAdapter.decryptString("")
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProfileFragment {
    var id: String? = null
    var info: Stat2? = null
    var cast: TypenameHolder3? = null
    var image: TypenameBox? = null
    // Reading stops at the first name that is not in fieldNames; if the name occurs more than
    // once, the last value wins.
    while (reader.selectName(fieldNames) == 0) {
      id = StringAdapter.fromJson(reader, customScalarAdapters)
    }
    // The id is required, because each possibleTypes check below is evaluated against it.
    if (id == null) {
      throw IllegalStateException(IdAdapter.decryptString("").toString())
    }

    // Sends the reader back to the start of the object so the nested adapter can read its own
    // fields from the beginning.
    reader.rewind()
    info =
        if (possibleTypes(IdAdapter.decryptString("")).evaluate(
            customScalarAdapters.variables(), id)) {
          Stat2Adapter.fromJson(reader, customScalarAdapters)
        } else {
          null
        }

    reader.rewind()
    cast =
        if (possibleTypes(IdAdapter.decryptString("")).evaluate(
            customScalarAdapters.variables(), id)) {
          TypenameHolder3Adapter.fromJson(reader, customScalarAdapters)
        } else {
          null
        }

    reader.rewind()
    image =
        if (possibleTypes(IdAdapter.decryptString("")).evaluate(
            customScalarAdapters.variables(), id)) {
          TypenameBoxAdapter.fromJson(reader, customScalarAdapters)
        } else {
          null
        }

    return ProfileFragment(id, info, cast, image)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ProfileFragment
  ) {
    writer.name(IdAdapter.decryptString(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    if (value.info != null) {
      // No name is written before the nested adapter, so its fields land directly beside the id in
      // the same object.
      Stat2Adapter.toJson(writer, customScalarAdapters, value.info)
    }

    if (value.cast != null) {
      TypenameHolder3Adapter.toJson(writer, customScalarAdapters, value.cast)
    }

    if (value.image != null) {
      TypenameBoxAdapter.toJson(writer, customScalarAdapters, value.image)
    }

  }
}
