/*
 * Reads and writes RenewSessionData, which holds one optional token result handled by
 * FragmentPairDataAdapter. fromJson looks for only that one field. toJson writes its name followed
 * by either the object or a JSON null.
 */
package app.graphql.adapters

import app.graphql2.RenewSessionData
import app.graphql2.SsoTokenResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object WrapperAdapter2 : Adapter<RenewSessionData> {
  init {
    ListHolderAdapter2.stamp = 1799
  }

  private val RESPONSE_NAMES: List<String> = listOf(ListHolderAdapter2.unscramble(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RenewSessionData {
    var renewToken: SsoTokenResult? = null

    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the nested object before FragmentPairDataAdapter reads it. nullable()
        // maps a JSON null to null, and a field that never appears also leaves renewToken null, so
        // RenewSessionData is still built.
        0 -> renewToken = FragmentPairDataAdapter.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return RenewSessionData(renewSSOToken = renewToken)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RenewSessionData,
  ) {
    writer.name(ListHolderAdapter2.unscramble(""))
    FragmentPairDataAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.renewSSOToken)
  }
}
