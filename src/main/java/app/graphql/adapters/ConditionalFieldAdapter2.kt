/*
 * Converts between JSON and LeaderboardEntryWrapper, whose leaderboardEntry fragment is filled
 * only for matching type names. fromJson makes two passes over one object: first it finds the type
 * name, then it rewinds and, if that name passes the possible-types check, PageDataAdapter reads
 * the fragment from the same fields. writeValue writes the type name and then the fragment's
 * fields flat into the same object, and toJson only delegates to it.
 */
package app.graphql.adapters

import app.graphql.data.PageDataAdapter
import app.graphql.data.ValuedFragmentData
import app.graphql2.LeaderboardEntryWrapper
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object ConditionalFieldAdapter2 : Adapter<LeaderboardEntryWrapper> {
    /**
     * Only the type-name key is matched on the first pass; selectName skips other keys and returns
     * -1 at the end of the object, which ends the loop.
     */
    val FIELD_NAMES: List<String> =
        listOf(ListHolderAdapter2.unscramble(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardEntryWrapper {
        var typename: String? = null
        var leaderboardEntry: ValuedFragmentData? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing type name fails here with IllegalStateException, before any rewind.
        checkNotNull(typename) { ListHolderAdapter2.unscramble("") }
        // Read the same object again for the conditional fragment
        reader.rewind()

        // If the type name is not among the possible types, the fragment is not read and
        // leaderboardEntry stays null.
        if (possibleTypes(ListHolderAdapter2.unscramble("")).evaluate(
                customScalarAdapters.variables(),
                typename,
            )
        ) {
            leaderboardEntry = PageDataAdapter.fromJson(reader, customScalarAdapters)
        }

        return LeaderboardEntryWrapper(
            __typename = typename,
            leaderboardEntry = leaderboardEntry,
        )
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardEntryWrapper) {
        writer.name(ListHolderAdapter2.unscramble(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // A null fragment writes nothing beyond the type name.
        if (value.leaderboardEntry != null) {
            PageDataAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntry)
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardEntryWrapper) {
        writeValue(writer, customScalarAdapters, value)
    }
}
