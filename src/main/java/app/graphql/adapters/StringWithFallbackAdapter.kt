/*
 * Builds a LocalizedStringRecord from one JSON object in two passes: first the required type name,
 * then, after a rewind, the whole object again through NameAdapter. Unlike the conditional
 * adapters, the second pass always runs, whatever the type name.
 */
package app.graphql.adapters

import app.graphql2.LocalizedStringRecord
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StringWithFallbackAdapter : Adapter<LocalizedStringRecord> {
    // Set before any string of this adapter is decoded.
    init {
        ListHolderAdapter2.stamp = 1799
    }

    val RESPONSE_NAMES = listOf(ListHolderAdapter2.unscramble(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalizedStringRecord {
        var typenameStringWithFallback: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typenameStringWithFallback = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        check(typenameStringWithFallback != null) {
            ListHolderAdapter2.unscramble("")
        }

        reader.rewind()
        // No type test guards this call; every object that gets past the check is handed to
        // NameAdapter, and its result becomes localizedStringFields.
        val simpleFragmentData = app.graphql.data.NameAdapter.fromJson(reader, customScalarAdapters)

        return LocalizedStringRecord(
            typename = typenameStringWithFallback,
            localizedStringFields = simpleFragmentData,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalizedStringRecord) {
        writer.name(ListHolderAdapter2.unscramble(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // No name is written before this call, so whatever NameAdapter writes goes into the same
        // object as the type name.
        app.graphql.data.NameAdapter.toJson(writer, customScalarAdapters, value.localizedStringFields)
    }
}
