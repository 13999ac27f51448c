/*
 * Parses and writes a LeaderboardRef, a polymorphic object whose __typename decides whether its
 * one inline fragment is filled. fromJson reads the typename first, rewinds the reader to the
 * start of the same object, and passes the whole object to StringAndNullableObjectAdapter only
 * when the typename is in a decoded set of possible types. toJson writes the typename and then the
 * fragment's fields into that same object.
 */
package app.graphql.adapters

import app.graphql2.LeaderboardRef
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import java.io.IOException

object ConditionalStringAdapter : Adapter<LeaderboardRef> {
    init {
        // Configures the decoder before the names below are decoded.
        ListHolderAdapter2.stamp = 1799
    }

    val RESPONSE_NAMES: List<String> = listOf(ListHolderAdapter2.unscramble(""))

    @Throws(IOException::class)
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): LeaderboardRef {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response without the typename fails here with IllegalStateException, because the
        // fragment choice below depends on it.
        checkNotNull(typename) { ListHolderAdapter2.unscramble("") }
        // The loop above has consumed fields, so the reader goes back to the object start. Without
        // this the fragment adapter would begin mid-object, and it needs a reader that supports
        // rewinding.
        reader.rewind()
        val leaderboard =
            if (possibleTypes(ListHolderAdapter2.unscramble("")).evaluate(customScalarAdapters.variables(), typename)) {
                StringAndNullableObjectAdapter.fromJson(reader, customScalarAdapters)
            } else
                null
        return LeaderboardRef(
            typename,
            leaderboard
        )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LeaderboardRef
    ) {
        writer.name(ListHolderAdapter2.unscramble(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment writes into the object that already holds the typename and has no field
        // name of its own. A null fragment writes nothing.
        value.onNGPLeaderboard?.let { StringAndNullableObjectAdapter.toJson(writer, customScalarAdapters, it) }
    }
}
