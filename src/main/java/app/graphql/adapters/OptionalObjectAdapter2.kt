/*
 * Converts between JSON and NamedEntries2: a required name plus an optional nested
 * LeaderboardEntries object read and written by StringRefAdapter. That adapter is wrapped with
 * obj(true), which buffers the nested object so code reading it can rewind, and with nullable(),
 * so a JSON null maps to a null moreEntries and back.
 */
package app.graphql.adapters

import app.graphql2.LeaderboardEntries
import app.graphql2.NamedEntries2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object OptionalObjectAdapter2 : Adapter<NamedEntries2> {
    val FIELD_NAMES: List<String> = listOf(ListHolderAdapter2.unscramble(""), ListHolderAdapter2.unscramble(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NamedEntries2 {
        var name: String? = null
        var entries: LeaderboardEntries? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                // The value read here becomes moreEntries in the result; if the key is absent it
                // stays null, the same as a JSON null.
                1 -> entries = StringRefAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        return NamedEntries2(
            name = name!!,
            moreEntries = entries,
        )
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NamedEntries2) {
        writer.name(ListHolderAdapter2.unscramble(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name(ListHolderAdapter2.unscramble(""))
        StringRefAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.moreEntries)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NamedEntries2) {
        writeValue(writer, customScalarAdapters, value)
    }
}
