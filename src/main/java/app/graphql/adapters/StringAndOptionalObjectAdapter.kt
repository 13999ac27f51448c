/*
 * Converts a PlayerCentricGroup to and from JSON through two fields: a required string name and an
 * optional object handled by ConditionalFragmentAdapter. RESPONSE_NAMES fixes the index each field
 * gets from selectName, and fromJson dispatches on that index. toJson writes the same two fields
 * in the same order. ListHolderAdapter2's shared state is set in init before the names are
 * resolved.
 */
package app.graphql.adapters

import app.graphql2.OptionalLeaderboardFragment
import app.graphql2.PlayerCentricGroup
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** PlayerCentricGroup adapter. */
object StringAndOptionalObjectAdapter : Adapter<PlayerCentricGroup> {
    init {
        // Set before the names below are read.
        ListHolderAdapter2.stamp = 1799
    }

    /**
     * The list order matters: index 0 is read as the name string and index 1 as the entries
     * object.
     */
    val RESPONSE_NAMES = listOf(ListHolderAdapter2.unscramble(""), ListHolderAdapter2.unscramble(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerCentricGroup {
        var nameValue: String? = null
        var entriesValue: OptionalLeaderboardFragment? = null
        loop@ while (true) {
            // Any result other than 0 or 1 ends the loop. Fields can arrive in either order, and a
            // repeated field keeps its last value.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> nameValue = StringAdapter.fromJson(reader, customScalarAdapters)
                // The entries object goes through a buffered, nullable object wrapper, so a JSON
                // null or an absent field both give null.
                1 -> entriesValue = ConditionalFragmentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        val prefix = PlayerCentricGroup.prefix
        // The !! makes the name mandatory, so a response without it throws a NullPointerException.
        // playerCentricEntries may stay null.
        return PlayerCentricGroup(nameValue!!, entriesValue)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerCentricGroup) {
        writer.name(ListHolderAdapter2.unscramble(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.name)

        // The second field is always written, as a JSON null when playerCentricEntries is null.
        writer.name(ListHolderAdapter2.unscramble(""))
        ConditionalFragmentAdapter.obj(true).nullable()
            .toJson(writer, customScalarAdapters, value.playerCentricEntries)
    }
}
