/*
 * Converts AuthToken to and from a JSON object with one string field, stored as token. fromJson
 * keeps reading until selectName reports no further matching field.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.AuthToken

internal object NameOnlyAdapter : Adapter<AuthToken> {
    init {
        ListHolderAdapter2.stamp = 1799
    }

    val RESPONSE_NAMES = listOf(ListHolderAdapter2.unscramble(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthToken {
        var token: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> token = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing field makes token!! throw NullPointerException, so no AuthToken is built with
        // a null token. If the field appears twice, the later value wins because each match
        // overwrites token.
        return AuthToken(
            token!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthToken) {
        writer.name(ListHolderAdapter2.unscramble(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.token)
    }
}
