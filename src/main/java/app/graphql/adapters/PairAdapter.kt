/*
 * Converts a LeaderboardFragment to and from JSON. fromJson reads the string field named in NAMES,
 * then rewinds the reader so SectionListAdapter can parse the same object for the entries. toJson
 * writes that name, the typename, and then the entries through SectionListAdapter.
 */
package app.graphql.adapters

import app.graphql.data.SectionListAdapter
import app.graphql.adapters.ListHolderAdapter2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.LeaderboardFragment

object PairAdapter : Adapter<LeaderboardFragment> {

    init {
        // Runs once, when the object is first loaded, and before NAMES is built.
        ListHolderAdapter2.stamp = 1799
    }

    @JvmField
    val NAMES: List<String> = listOf(ListHolderAdapter2.unscramble(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardFragment {
        var str: String? = null
        // The loop stops on any result other than 0; if the name repeats, the last value read
        // wins.
        while (reader.selectName(NAMES) == 0) {
            str = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        if (str == null) {
            throw IllegalStateException(ListHolderAdapter2.unscramble("").toString())
        }
        // The remaining fields belong to the nested fragment, so read the object again from the start.
        reader.rewind()
        return LeaderboardFragment(str, SectionListAdapter.fromJson(reader, customScalarAdapters))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardFragment) {
        writer.name(ListHolderAdapter2.unscramble(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        SectionListAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntries)
    }
}
