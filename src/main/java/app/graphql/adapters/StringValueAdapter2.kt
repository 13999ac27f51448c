/*
 * Reads and writes AutoLoginTokenData, a wrapper around one required token string.
 */
package app.graphql.adapters

import app.graphql2.AutoLoginTokenData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter for AutoLoginTokenData.
 */
object StringValueAdapter2 : Adapter<AutoLoginTokenData> {
    // Set before any string is decoded.
    init {
        ListHolderAdapter2.stamp = 1799
    }

    /**
     * Holds the one key name, built after stamp is set in the init block above.
     */
    val fieldNames = listOf(ListHolderAdapter2.unscramble(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AutoLoginTokenData {
        var token: String? = null

        while (true) {
            when (reader.selectName(fieldNames)) {
                // StringAdapter expects a string value here, not null.
                0 -> token = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the key never appears, token stays null and the !! throws NullPointerException, so
        // the field is required in practice.
        return AutoLoginTokenData(token!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AutoLoginTokenData) {
        writer.name(ListHolderAdapter2.unscramble(""))
        // Writes the key and the token string, mirroring the single key read above.
        StringAdapter.toJson(writer, customScalarAdapters, value.createAutoLoginToken)
    }
}
