/*
 * Builds a LeaderboardSummary in two passes over the same JSON object: first it reads the single
 * type-name field, then it rewinds and lets SectionListAdapter read the entries from that object.
 * Writing emits the type name and then passes the rest to SectionListAdapter.
 */
package app.graphql.adapters

import app.graphql.data.SectionListAdapter
import app.graphql2.LeaderboardSummary
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StringWithPayloadAAdapter : Adapter<LeaderboardSummary> {
    init {
        // Set before the field names below are decoded.
        ListHolderAdapter2.stamp = 1799
    }

    val RESPONSE_NAMES = listOf(ListHolderAdapter2.unscramble(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardSummary {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing type name is an error here, and the exception message also comes from
        // unscramble.
        if (typename == null) {
            throw IllegalStateException(ListHolderAdapter2.unscramble(""))
        }

        // Rewinding is needed because the loop above has already consumed the object; without it,
        // SectionListAdapter would start where the loop stopped rather than at the object's start.
        reader.rewind()
        val leaderboardEntries = SectionListAdapter.fromJson(reader, customScalarAdapters)
        return LeaderboardSummary(typename, leaderboardEntries)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardSummary) {
        writer.name(ListHolderAdapter2.unscramble(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        SectionListAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntries)
    }
}
