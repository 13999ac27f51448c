/*
 * Converts between a JSON object and LeaderboardData9, which holds one optional nested object.
 * That object is read and written through NamedFragmentAdapter, wrapped by obj(true) and
 * nullable(), so a JSON null maps to a null field. When the field is absent, the result also holds
 * null.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import app.graphql2.LeaderboardData9
import app.graphql2.NgpLeaderboardWrapper
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@StabilityInferred(parameters = 0)
internal object OptionalObjectAdapter : Adapter<LeaderboardData9> {
    init {
        // Set before any string below is decoded.
        ListHolderAdapter2.stamp = 1799
    }

    val RESPONSE_NAMES = listOf(ListHolderAdapter2.unscramble(""))

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): LeaderboardData9 {
        var ngpLeaderboard: NgpLeaderboardWrapper? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) lets the nested adapter work on a buffered copy of the object, which
                // its own rewinds need. nullable() turns a JSON null into null without calling the
                // inner adapter.
                0 -> ngpLeaderboard = NamedFragmentAdapter.obj(true).nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A repeated name keeps its last parsed value, because each match overwrites
        // ngpLeaderboard.
        return LeaderboardData9(ngpLeaderboard = ngpLeaderboard)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LeaderboardData9,
    ) {
        writer.name(ListHolderAdapter2.unscramble(""))
        // The same wrapping is used for writing, so a null field is written as a JSON null instead
        // of being left out.
        NamedFragmentAdapter.obj(true).nullable()
            .toJson(writer, customScalarAdapters, value.ngpLeaderboard)
    }
}
