/*
 * Reads and writes AuthToken2, an object with one required string field, using StringAdapter in
 * both directions.
 */
package app.graphql.adapters

import app.graphql2.AuthToken2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SimpleRefAdapter : Adapter<AuthToken2> {
  init {
    // set before the field names are looked up
    ListHolderAdapter2.stamp = 1799
  }

  val FIELD_NAMES: List<String> = listOf(
    ListHolderAdapter2.unscramble("")
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AuthToken2 {
    var token: String? = null

    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> {
          // StringAdapter does not accept a JSON null, so a null value fails at this call rather
          // than at the return below.
          token = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        else -> break
      }
    }
    // token!! throws NullPointerException when the field is absent from the object.
    return AuthToken2(
      token!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AuthToken2
  ) {
    writer.name(ListHolderAdapter2.unscramble(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.token)

  }
}
