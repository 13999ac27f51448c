/*
 * Maps a single-field JSON object to TypenameCarrier, which holds only the typename string stored
 * under the one name in RESPONSE_NAMES.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LabelAdapter2 : Adapter<TypenameCarrier> {
  val RESPONSE_NAMES = listOf(
    IdAdapter.decryptString(""),
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TypenameCarrier {
    var _typename: String? = null
    // Stops as soon as selectName gives any index other than 0.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }

    // The typename is required: an object without it throws a NullPointerException here instead of
    // producing a value.
    return TypenameCarrier(__typename = _typename!!)
  }


  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TypenameCarrier,
  ): Unit {
    writer.name(IdAdapter.decryptString(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }
}
