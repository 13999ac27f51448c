/*
 * Converts a CreateSsoTokenData to and from JSON through one required string field,
 * createSSOToken, using Apollo's StringAdapter. ListHolderAdapter2's shared state is set in init
 * before the field name is resolved.
 */
package app.graphql.adapters

import app.graphql2.CreateSsoTokenData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** CreateSsoTokenData adapter. */
object StringValueAdapter5 : Adapter<CreateSsoTokenData> {
    init {
        // Set before the names below are read.
        ListHolderAdapter2.stamp = 1799
    }

    val RESPONSE_NAMES = listOf(ListHolderAdapter2.unscramble(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateSsoTokenData {
        var value: String? = null
        // The loop stops at the first result other than 0, and a repeated field keeps its last
        // value.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            value = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        val prefix = CreateSsoTokenData.prefix
        // The !! turns a missing token field into a NullPointerException instead of an empty
        // result.
        return CreateSsoTokenData(value!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateSsoTokenData) {
        // The token string is written under the single resolved field name.
        writer.name(ListHolderAdapter2.unscramble(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.createSSOToken)
    }
}
