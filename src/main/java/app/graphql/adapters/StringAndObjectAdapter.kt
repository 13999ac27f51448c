/*
 * Converts CurrentPlayer, an object with a required name string and an optional nested entry, to
 * and from JSON. fromJson reads both fields in any order and passes the nested object to
 * ConditionalFieldAdapter2 through a buffered, nullable wrapper. toJson writes both fields back in
 * list order.
 */
package app.graphql.adapters

import app.graphql2.CurrentPlayer
import app.graphql2.LeaderboardEntryWrapper
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import java.io.IOException

object StringAndObjectAdapter : Adapter<CurrentPlayer> {
    init {
        // Configures the decoder before the names below are decoded.
        ListHolderAdapter2.stamp = 1799
    }

    /**
     * Index 0 is the name and index 1 is the nested entry. Both fromJson and toJson depend on this
     * order.
     */
    val RESPONSE_NAMES: List<String> = listOf(ListHolderAdapter2.unscramble(""), ListHolderAdapter2.unscramble(""))

    @Throws(IOException::class)
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): CurrentPlayer {
        var name: String? = null
        var currentPlayerEntry: LeaderboardEntryWrapper? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) buffers the nested object before ConditionalFieldAdapter2 reads it. A
                // JSON null or a missing field leaves currentPlayerEntry null, which the result
                // accepts.
                1 -> currentPlayerEntry = ConditionalFieldAdapter2.obj(true).nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // name!! throws NullPointerException when the name field never appeared, so a response
        // without it fails here.
        return CurrentPlayer(
            name!!,
            currentPlayerEntry
        )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CurrentPlayer
    ) {
        writer.name(ListHolderAdapter2.unscramble(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name(ListHolderAdapter2.unscramble(""))
        // The nested entry is written as JSON null when absent, so both names always appear in the
        // output.
        ConditionalFieldAdapter2.obj(true).nullable()
            .toJson(writer, customScalarAdapters, value.currentPlayerEntry)
    }
}
