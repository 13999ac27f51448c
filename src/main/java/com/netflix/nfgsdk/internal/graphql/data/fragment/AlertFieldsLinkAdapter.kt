/*
 * Holds the decrypt routine that every adapter here uses for field names and messages. It also
 * converts the secondary action's ButtonLabel: __typename first, then a rewind for NameAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import app.graphql.data.NameAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AlertFieldsLinkAdapter : Adapter<AlertFields.ButtonLabel> {
    /**
     * Built on the first decrypt call and then reused. It is declared before FIELD_NAMES so its
     * null initializer runs first and does not reset the table built while FIELD_NAMES is
     * computed.
     */
    var keyTable: CharArray? = null

    // Decodes an obfuscated string by XOR with a lazily generated key table.
    fun decrypt(str: String): String {
        if (keyTable == null) {
            keyTable = CharArray(0x7fff)
            var previous = 3
            for (i in 0 until 0x7fff) {
                // The remainder mod 0x3f keeps each key in 0 to 62, so XOR changes only the low
                // six bits of a character, and applying decrypt twice returns the input.
                previous = (previous xor i) + previous + 0x40
                previous %= 0x3f
                keyTable!![i] = previous.toChar()
            }
        }

        val chars = CharArray(str.length)
        // Input longer than 0x7fff characters would index past the table and throw.
        for (i in str.indices) {
            chars[i] = (chars[i] + (str.toCharArray()[i].code xor keyTable!![i].code))
        }

        return String(chars)
    }

    private val FIELD_NAMES = listOf("").map(::decrypt)

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.ButtonLabel {
        var typename: String? = null

        do {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        } while (true)

        checkNotNull(typename) { decrypt("") }

        reader.rewind()
        val localizedStringFields = NameAdapter.fromJson(reader, customScalarAdapters)

        return AlertFields.ButtonLabel(typename, localizedStringFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.ButtonLabel) {
        writer.name(decrypt(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        NameAdapter.toJson(writer, customScalarAdapters, value.localizedStringFields)
    }

    const val VERSION = 8
}
