/*
 * Converts a handle-constraints object between Apollo JSON and HandleConstraints. Keys are matched
 * by their position in RESPONSE_NAMES. fromJson collects up to four fields into locals and then
 * builds the value. toJson writes each key name and then its value through the matching scalar
 * adapter.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CardDetailsAdapter : Adapter<HandleConstraints> {
  /**
   * Key order matters: selectName returns the list index, so position 0 feeds minLength, 1
   * maxLength, 2 pattern and 3 the required flag, and toJson writes the names in this same order.
   */
  val RESPONSE_NAMES = listOf(
    IdAdapter.decryptString(""),
    IdAdapter.decryptString(""),
    IdAdapter.decryptString(""),
    IdAdapter.decryptString(""),
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      HandleConstraints {
    var _maxLength: Int? = null
    var _minLength: Int? = null
    var _pattern: String? = null
    var _required: Boolean? = null

    // Loops until selectName gives an index outside 0 to 3, which the else branch treats as the
    // end of the object; a key matched twice keeps its last value.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _minLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)

        1 -> _maxLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)

        2 -> _pattern = NullableStringAdapter.fromJson(reader, customScalarAdapters)

        // The required flag is read with BooleanAdapter, which has no null form, unlike the three
        // nullable adapters above.
        3 -> _required = BooleanAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }

    // The two lengths and the pattern stay null when their keys are absent, but a missing required
    // flag makes the !! throw a NullPointerException.
    return HandleConstraints(handleMaxLength = _maxLength, handleMinLength = _minLength, handlePattern = _pattern,
        isHandleRequired = _required!!)
  }


  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: HandleConstraints,
  ): Unit {
    writer.name(IdAdapter.decryptString(""))
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.handleMinLength)

    writer.name(IdAdapter.decryptString(""))
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.handleMaxLength)

    writer.name(IdAdapter.decryptString(""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.handlePattern)

    writer.name(IdAdapter.decryptString(""))
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isHandleRequired)
  }
}
