/*
 * Handles AccountData, whose single optional account field is read and written through
 * IdentifiedAdapter. Initializing this object also sets ListHolderAdapter2.stamp to 1799.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql2.AccountData
import app.graphql2.AccountFieldsWrapper

internal object NullableObjectAdapter2 : Adapter<AccountData> {
    init {
        ListHolderAdapter2.stamp = 1799
    }

    val RESPONSE_NAMES = listOf(ListHolderAdapter2.unscramble(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountData {
        var account: AccountFieldsWrapper? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Buffering with obj(true) lets IdentifiedAdapter rewind inside the account
                // object. A JSON null and an absent field both leave account null.
                0 -> account = IdentifiedAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return AccountData(
            account = account
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountData) {
        writer.name(ListHolderAdapter2.unscramble(""))
        IdentifiedAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.account)
    }
}
