/*
 * Maps an AccountData3 to and from a JSON object with a single required account field. The nested
 * account object is handed to NestedValueAdapter through obj(true), which buffers it.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.AccountData2
import app.graphql2.AccountData3

object WrappedItemAdapter : Adapter<AccountData3> {
  init {
    ListHolderAdapter2.stamp = 1799
  }

  val RESPONSE_NAMES = listOf(ListHolderAdapter2.unscramble(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountData3 {
    var account: AccountData2? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The buffered object lets NestedValueAdapter read its fields out of order or rewind over
        // them.
        0 -> account = NestedValueAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A response without the account field fails here with NullPointerException.
    return AccountData3(
      account = account!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountData3) {
    writer.name(ListHolderAdapter2.unscramble(""))
    NestedValueAdapter.obj(true).toJson(writer, customScalarAdapters, value.account)
  }
}
