/*
 * Reads NgpLeaderboardData, whose leaderboard part is filled only when the object's type name
 * passes a possibleTypes condition. fromJson reads the type name, rewinds, and evaluates the
 * condition against the operation's variables. On a match it parses the same object again with
 * StringAndOptionalObjectAdapter; otherwise leaderboard stays null.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import app.graphql2.NgpLeaderboardData
import app.graphql2.PlayerCentricGroup

object PossibleTypeItemAdapter : Adapter<NgpLeaderboardData> {
    init {
        ListHolderAdapter2.stamp = 1799
    }

    val RESPONSE_NAMES = listOf(ListHolderAdapter2.unscramble(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLeaderboardData {
        var typeName: String? = null
        var leaderboard: PlayerCentricGroup? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typeName = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        check(typeName != null) { ListHolderAdapter2.unscramble("") }

        reader.rewind()
        // evaluate tests whether typeName is among the listed possible types. For any other type
        // the leaderboard fragment is not parsed at all.
        if (possibleTypes(ListHolderAdapter2.unscramble("")).evaluate(customScalarAdapters.variables(), typeName)) {
            leaderboard = StringAndOptionalObjectAdapter.fromJson(reader, customScalarAdapters)
        }

        return NgpLeaderboardData(
            typename = typeName,
            leaderboard = leaderboard,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLeaderboardData) {
        writer.name(ListHolderAdapter2.unscramble(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        // A null leaderboard adds nothing after the type name. This matches what fromJson produces
        // for types that fail the check.
        value.leaderboard?.let { StringAndOptionalObjectAdapter.toJson(writer, customScalarAdapters, it) }
    }
}
