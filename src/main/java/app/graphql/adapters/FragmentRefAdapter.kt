/*
 * Builds a LeaderboardEntriesNode by reading the required type-name string, rewinding, and letting
 * SectionListAdapter parse the same object again into leaderboardEntries. toJson writes the type
 * name and then SectionListAdapter's fields into the same open object.
 */
package app.graphql.adapters

import app.graphql.data.SectionListAdapter
import app.graphql2.LeaderboardEntriesNode
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object FragmentRefAdapter : Adapter<LeaderboardEntriesNode> {
    init {
        ListHolderAdapter2.stamp = 1799
    }

    val RESPONSE_NAMES = listOf(ListHolderAdapter2.unscramble(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardEntriesNode {
        var _typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An object without a type name fails here with IllegalStateException, so
        // SectionListAdapter is never reached.
        checkNotNull(_typename) { ListHolderAdapter2.unscramble("") }
        // Without this rewind the nested adapter would see an object that has already been read to
        // its end.
        reader.rewind()
        val leaderboardEntries = SectionListAdapter.fromJson(reader, customScalarAdapters)
        return LeaderboardEntriesNode(
            typename = _typename,
            leaderboardEntries = leaderboardEntries
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardEntriesNode) {
        writer.name(ListHolderAdapter2.unscramble(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // No beginObject or endObject is written here, because the caller owns the enclosing
        // object.
        SectionListAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntries)
    }
}
