/*
 * Converts a NamedEntryList to and from JSON: a required string name and an optional nested
 * LeaderboardEntriesNode object. Both names come from RESPONSE_NAMES at index 0 and 1, and toJson
 * writes them in that same order.
 */
package app.graphql.adapters

import app.graphql2.LeaderboardEntriesNode
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object StringAndNullableObjectAdapter : Adapter<app.graphql2.NamedEntryList> {
    // Set before any string of this adapter is decoded.
    init {
        ListHolderAdapter2.stamp = 1799
    }

    /**
     * The order matters: selectName returns a name's position in this list, and the when branches
     * below rely on 0 being the name and 1 the nested entries.
     */
    val RESPONSE_NAMES = listOf(ListHolderAdapter2.unscramble(""), ListHolderAdapter2.unscramble(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): app.graphql2.NamedEntryList {
        var name: String? = null
        var moreEntries: LeaderboardEntriesNode? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) asks for the buffered object form, and nullable() returns null for a
                // JSON null instead of calling into FragmentRefAdapter.
                1 -> moreEntries = FragmentRefAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return app.graphql2.NamedEntryList(
            name = name!!,
            moreEntries = moreEntries,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: app.graphql2.NamedEntryList) {
        writer.name(ListHolderAdapter2.unscramble(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.name)

        writer.name(ListHolderAdapter2.unscramble(""))
        FragmentRefAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.moreEntries)
    }
}
