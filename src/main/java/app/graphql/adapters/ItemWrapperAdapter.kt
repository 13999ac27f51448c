/*
 * Maps an AccountHolder to and from a JSON object with a single required account field. The
 * account's own fields are handed to NamedValueAdapter, wrapped by obj(true).
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.AccountFieldsData
import app.graphql2.AccountHolder

object ItemWrapperAdapter : Adapter<AccountHolder> {
  init {
    ListHolderAdapter2.stamp = 1799
  }

  val RESPONSE_NAMES = listOf(ListHolderAdapter2.unscramble(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountHolder {
    var account: AccountFieldsData? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the nested object, so the inner adapter can rewind over its fields.
        0 -> account = NamedValueAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The !! throws NullPointerException when the response carried no account field.
    return AccountHolder(
      account = account!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountHolder) {
    writer.name(ListHolderAdapter2.unscramble(""))
    NamedValueAdapter.obj(true).toJson(writer, customScalarAdapters, value.account)
  }
}
