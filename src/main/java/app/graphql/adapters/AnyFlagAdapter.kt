/*
 * Converts SunsetInfo to and from JSON through Apollo's Adapter interface. fromJson pulls two
 * optional fields out of the current object: a value of any JSON type and a boolean. toJson writes
 * the same two names back in the same order. Neither method opens or closes the object, so the
 * caller has to supply the surrounding braces.
 */
package app.graphql.adapters

import app.graphql2.SunsetInfo
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object AnyFlagAdapter : Adapter<SunsetInfo> {
  init {
    // Kotlin runs init blocks and property initializers in declaration order, so this assignment
    // happens before the unscramble calls in RESPONSE_NAMES below.
    ListHolderAdapter2.stamp = 1799
  }

  private val RESPONSE_NAMES: List<String> = listOf(ListHolderAdapter2.unscramble(""),
      ListHolderAdapter2.unscramble(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SunsetInfo {
    var sunsetDate: Any? = null
    var displaySunsetWarning: Boolean? = null
    // Fields may arrive in any order, and each selectName index picks the variable to fill. Any
    // other result ends the loop. A field absent from the input stays null, which SunsetInfo
    // accepts for both values.
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> sunsetDate = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        1 -> displaySunsetWarning = NullableBooleanAdapter.fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return SunsetInfo(
      ngpSunsetDate = sunsetDate,
      ngpDisplaySunsetWarning = displaySunsetWarning
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SunsetInfo,
  ) {
    writer.name(ListHolderAdapter2.unscramble(""))
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.ngpSunsetDate)
    writer.name(ListHolderAdapter2.unscramble(""))
    NullableBooleanAdapter.toJson(writer, customScalarAdapters,
        value.ngpDisplaySunsetWarning)
  }
}
