/*
 * Reads and writes SsoTokenData, a single required string field. The read loop stops when
 * selectName returns anything but 0, and the token must have been seen by then.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.SsoTokenData

@StabilityInferred(parameters = 0)
internal object StringValueAdapter8 : Adapter<SsoTokenData> {
    init {
      // set before the strings below are unscrambled
      ListHolderAdapter2.stamp = 1799
    }


    val responseNames: List<String> = listOf(ListHolderAdapter2.unscramble(""))

    const val bitmask: Int = 8

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : SsoTokenData {
    var ssoToken: String? = null

    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> ssoToken = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return SsoTokenData(
      ssoToken = ssoToken!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SsoTokenData) {
    writeValue(writer, customScalarAdapters, value)

  }

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SsoTokenData) {
    writer.name(ListHolderAdapter2.unscramble(""))
    // The token is written as a plain JSON string under the one response name.
    StringAdapter.toJson(writer, customScalarAdapters, value.ssoToken)
  }




}
