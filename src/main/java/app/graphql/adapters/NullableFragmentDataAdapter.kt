/*
 * Reads and writes LeaderboardRef2 values in two passes over one JSON object. The first pass
 * collects only the typename. The reader is then rewound, and if possibleTypes accepts that
 * typename, ValueWithOptionalPairAdapter parses the same object from its start into the
 * leaderboard property. On write, the typename goes out first and the leaderboard fields follow in
 * the same object when they are present; a null leaderboard adds nothing.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import app.graphql2.LeaderboardRef2
import app.graphql2.NamedPlayerEntries

object NullableFragmentDataAdapter : Adapter<LeaderboardRef2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardRef2 {
        var __typename: String? = null
        var leaderboard: NamedPlayerEntries? = null
        while (true) {
            when (reader.selectName(SELECT_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing typename is an error here because the type check depends on it.
        val condition0 = __typename ?: throw IllegalStateException(ListHolderAdapter2.unscramble(""))
        // Rewinding lets the nested adapter see the typename and every field that the first pass
        // stepped over.
        reader.rewind()
        if (possibleTypes(ListHolderAdapter2.unscramble("")).evaluate(customScalarAdapters.variables(), condition0)) {
            leaderboard = ValueWithOptionalPairAdapter.fromJson(reader, customScalarAdapters)
        }

        return LeaderboardRef2(typename = condition0, leaderboard = leaderboard, )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LeaderboardRef2):
            Unit {
        writer.name(ListHolderAdapter2.unscramble(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // Skipping a null leaderboard keeps toJson symmetric with fromJson, where a failed type
        // condition yields null.
        if (value.leaderboard != null) {
            ValueWithOptionalPairAdapter.toJson(writer, customScalarAdapters, value.leaderboard)
        }
    }


    val SELECT_NAMES: List<String> = listOf(ListHolderAdapter2.unscramble(""))
}
