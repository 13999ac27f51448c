/*
 * Reads and writes SsoLoginData, a one-field wrapper around an optional SsoLoginResult object that
 * PairedOptionalAdapter reads and writes.
 */
package app.graphql.adapters

import app.graphql2.SsoLoginData
import app.graphql2.SsoLoginResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Adapter for SsoLoginData.
 */
object NullableNodeWrapperAdapter : Adapter<SsoLoginData> {
    // Set before any string is decoded.
    init {
        ListHolderAdapter2.stamp = 1799
    }

    val fieldNames = listOf(ListHolderAdapter2.unscramble(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SsoLoginData {
        var login: SsoLoginResult? = null

        while (true) {
            when (reader.selectName(fieldNames)) {
                // Each time the key is seen, its value is decoded through a buffered,
                // null-tolerant wrapper; a JSON null yields null.
                0 -> login = PairedOptionalAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // login is passed on unchecked, so an absent key also yields null.
        return SsoLoginData(login)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SsoLoginData) {
        writer.name(ListHolderAdapter2.unscramble(""))
        // A null ssoLogin still writes the key, followed by a JSON null.
        PairedOptionalAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ssoLogin)
    }
}
