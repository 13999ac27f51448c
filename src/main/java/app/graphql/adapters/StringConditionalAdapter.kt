/*
 * Reads and writes a LeaderboardItem, a type-named object that may carry one fragment of
 * leaderboard data. fromJson reads the type name in a first pass and requires it. It then rewinds
 * and lets PageDataAdapter read the same object again, but only when the possible-type test
 * accepts that name. toJson does the reverse, writing the name and then the fragment's fields, if
 * any, into the same object.
 */
package app.graphql.adapters

import app.graphql.data.ValuedFragmentData
import app.graphql2.LeaderboardItem
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object StringConditionalAdapter : Adapter<LeaderboardItem> {
    // Set before any string of this adapter is decoded.
    init {
        ListHolderAdapter2.stamp = 1799
    }

    val RESPONSE_NAMES = listOf(ListHolderAdapter2.unscramble(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardItem {
        var typenameLeaderboardItem: String? = null
        var conditionalfragment: ValuedFragmentData? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typenameLeaderboardItem = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The possible-type test below needs the type name, so a missing one stops decoding here
        // with IllegalStateException.
        check(typenameLeaderboardItem != null) {
            ListHolderAdapter2.unscramble("")
        }

        // Rewinding returns the reader to the start of the object, so the fragment adapter sees
        // the fields the first pass already consumed.
        reader.rewind()
        if (possibleTypes(ListHolderAdapter2.unscramble("")).evaluate(customScalarAdapters.variables(), typenameLeaderboardItem)) {
            conditionalfragment = app.graphql.data.PageDataAdapter.fromJson(reader, customScalarAdapters)
        }

        return LeaderboardItem(
            __typename = typenameLeaderboardItem,
            leaderboardEntry = conditionalfragment,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardItem) {
        writer.name(ListHolderAdapter2.unscramble(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        if (value.leaderboardEntry != null) {
            app.graphql.data.PageDataAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntry)
        }
    }
}
