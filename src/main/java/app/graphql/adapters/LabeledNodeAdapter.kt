/*
 * Converts PhoneCodeInfo to and from JSON through three fields matched by index in RESPONSE_NAMES:
 * a nullable prefix string, a required code string and an optional name object parsed by
 * NullableStringDataAdapter. toJson writes them back in the same order as the names list.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import app.graphql2.PhoneCodeInfo
import app.graphql2.ValueWrapper
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Adapter for [PhoneCodeInfo]. */
@StabilityInferred(parameters = 0)
object LabeledNodeAdapter : Adapter<PhoneCodeInfo> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PhoneCodeInfo {
    var extra: String? = null
    var key: String? = null
    var label: ValueWrapper? = null

    while (true) {
      // The branch indices follow the order of RESPONSE_NAMES. Reordering that list without
      // reordering these branches would store values in the wrong variables.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> extra = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> label = NullableStringDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The code field is required: if it never appeared, the assertion throws a
    // NullPointerException. The prefix and the name default to null.
    return PhoneCodeInfo(
      phoneCodePrefix = extra,
      code = key!!,
      name = label
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PhoneCodeInfo) {
    writer.name(ListHolderAdapter2.unscramble(""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneCodePrefix)
    writer.name(ListHolderAdapter2.unscramble(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.code)
    writer.name(ListHolderAdapter2.unscramble(""))
    NullableStringDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.name)
  }

  init {
    ListHolderAdapter2.stamp = 1799
  }

  /**
   * Keep this order in step with the branches in fromJson and the writes in toJson.
   */
  val RESPONSE_NAMES: List<String> = listOf(
    ListHolderAdapter2.unscramble(""),
    ListHolderAdapter2.unscramble(""),
    ListHolderAdapter2.unscramble("")
  )
}
