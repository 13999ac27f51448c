/*
 * Reads a type name, rewinds, and parses StringAndObjectAdapter's part only when that name meets
 * the type condition from possibleTypes; otherwise leaderboard stays null. toJson mirrors this by
 * always writing the type name and writing the fragment part only if it is present.
 */
package app.graphql.adapters

import app.graphql2.CurrentPlayer
import app.graphql2.LeaderboardData8
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

internal object ConditionalNodeAdapter : Adapter<LeaderboardData8> {
    init {
        ListHolderAdapter2.stamp = 1799
    }

    /**
     * Each name's position in this list is the index selectName returns, so 0 maps to the type
     * name.
     */
    val RESPONSE_NAMES = listOf(ListHolderAdapter2.unscramble(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardData8 {
        var _typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        checkNotNull(_typename) { ListHolderAdapter2.unscramble("") }
        reader.rewind()
        var _leaderboard: CurrentPlayer? = null
        // evaluate checks the type name just read against the listed possible types, using the
        // operation's variables; a type outside the list skips parsing, and the result carries
        // leaderboard = null.
        if (possibleTypes(ListHolderAdapter2.unscramble("")).evaluate(customScalarAdapters.variables(), _typename))
            _leaderboard = StringAndObjectAdapter.fromJson(reader, customScalarAdapters)
        return LeaderboardData8(
            typename = _typename,
            leaderboard = _leaderboard
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardData8) {
        writer.name(ListHolderAdapter2.unscramble(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        // A null leaderboard writes nothing more, so the output for a non-matching type holds only
        // the type name.
        if (value.leaderboard != null)
            StringAndObjectAdapter.toJson(writer, customScalarAdapters, value.leaderboard)
    }
}
