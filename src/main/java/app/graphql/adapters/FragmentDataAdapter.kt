/*
 * Reads and writes LeaderboardResult3 values. fromJson first scans the object only for its
 * typename, then rewinds the reader and, when that typename passes the possibleTypes condition,
 * hands the whole object to ValueWithOptionalObjectAdapter to fill onNGPLeaderboard. Because the
 * same object is read twice, the reader must support rewind. toJson writes the typename and then
 * the nested fields into an object that the caller has already opened.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import app.graphql2.LeaderboardResult3
import app.graphql2.PlayerState

object FragmentDataAdapter : Adapter<LeaderboardResult3> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardResult3 {
        var __typename: String? = null
        var leaderboard: PlayerState? = null
        while (true) {
            // The loop stops at the first result that is not index 0, so this pass takes only the
            // typename and leaves every other field for the second pass.
            when (reader.selectName(SELECT_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Without a typename the type condition below cannot be tested, so its absence throws
        // instead of guessing.
        val condition0 = __typename ?: throw IllegalStateException(ListHolderAdapter2.unscramble(""))
        reader.rewind()
        // For a typename that fails the condition, onNGPLeaderboard stays null.
        if (possibleTypes(ListHolderAdapter2.unscramble("")).evaluate(customScalarAdapters.variables(), condition0)) {
            leaderboard = ValueWithOptionalObjectAdapter.fromJson(reader, customScalarAdapters)
        }

        return LeaderboardResult3(typename = condition0, onNGPLeaderboard = leaderboard, )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LeaderboardResult3):
            Unit {
        writer.name(ListHolderAdapter2.unscramble(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        if (value.onNGPLeaderboard != null) {
            ValueWithOptionalObjectAdapter.toJson(writer, customScalarAdapters, value.onNGPLeaderboard)
        }
    }


    val SELECT_NAMES: List<String> = listOf(ListHolderAdapter2.unscramble(""))
}
