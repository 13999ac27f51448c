/*
 * Converts a TokenHolder to and from a JSON object with one required string field.
 */
package app.graphql.adapters

import app.graphql2.TokenHolder
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object SingleStringAdapter : Adapter<TokenHolder> {
    init {
        ListHolderAdapter2.stamp = 1799
    }

    val RESPONSE_NAMES = listOf(ListHolderAdapter2.unscramble(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TokenHolder {
        var _title: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // StringAdapter reads only a non-null string, so a JSON null here fails inside the
                // adapter rather than setting _title to null.
                0 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the key never appears, _title stays null and !! throws NullPointerException, so every
        // TokenHolder built here has a token.
        return TokenHolder(
            token = _title!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TokenHolder) {
        writer.name(ListHolderAdapter2.unscramble(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.token)
    }
}
