/*
 * Converts between JSON and InputValidationRules, three optional values: a minimum length, a
 * maximum length and a pattern. fromJson maps each RESPONSE_NAMES index to one of these values.
 * toJson writes all three names in the same order, writing null values too instead of leaving them
 * out.
 */
package app.graphql.adapters

import app.graphql2.InputValidationRules
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PageInfoAdapter : Adapter<InputValidationRules> {
  /**
   * The order of these names fixes the indices 0, 1 and 2 used in fromJson and matches the writes
   * in toJson; reordering one without the others mixes up the fields.
   */
  val RESPONSE_NAMES: List<String> = listOf(
    ListHolderAdapter2.unscramble(""),
    ListHolderAdapter2.unscramble(""),
    ListHolderAdapter2.unscramble("")
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InputValidationRules {
    var minLength: Int? = null
    var maxLength: Int? = null
    var validationPattern: String? = null
    while(true) {
      // If the object holds only the maximum length, selectName returns 1 once, and minLength and
      // validationPattern stay null.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> minLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> maxLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        2 -> validationPattern = NullableStringAdapter.fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // Every field is nullable, so a missing field gives null rather than an exception.
    return InputValidationRules(
      minLength = minLength,
      maxLength = maxLength,
      validationPattern = validationPattern
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InputValidationRules
  ) {
    writer.name(ListHolderAdapter2.unscramble(""))
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.minLength)
    writer.name(ListHolderAdapter2.unscramble(""))
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxLength)
    writer.name(ListHolderAdapter2.unscramble(""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.validationPattern)
  }
}
