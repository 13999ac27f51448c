/*
 * Reads and writes LoginData, which wraps one optional LoginResult object whose fields
 * OptionalTwoFieldAdapter handles.
 */
package app.graphql.adapters

import app.graphql2.LoginData
import app.graphql2.LoginResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Adapter for LoginData.
 */
object OptionalPayloadAdapter : Adapter<LoginData> {
    // Set before any string is decoded.
    init {
        ListHolderAdapter2.stamp = 1799
    }

    /**
     * Computed once when the object initializes, after stamp is set.
     */
    val fieldNames = listOf(ListHolderAdapter2.unscramble(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoginData {
        var login: LoginResult? = null

        while (true) {
            when (reader.selectName(fieldNames)) {
                // If the key repeats, the last value read replaces any earlier one.
                0 -> login = OptionalTwoFieldAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Neither a missing key nor a JSON null counts as an error; both give a null login.
        return LoginData(login)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LoginData) {
        writer.name(ListHolderAdapter2.unscramble(""))
        // Writes the key, then either the object or a JSON null.
        OptionalTwoFieldAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLogin)
    }
}
