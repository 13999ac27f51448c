/*
 * Reads and writes a TypedReason with two required strings, a type name and a reason, matched by
 * their position in RESPONSE_NAMES.
 */
package app.graphql.adapters

import app.graphql2.TypedReason
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TwoStringsAdapter : Adapter<TypedReason> {
    // Set before any string of this adapter is decoded.
    init {
        ListHolderAdapter2.stamp = 1799
    }

    val RESPONSE_NAMES = listOf(ListHolderAdapter2.unscramble(""), ListHolderAdapter2.unscramble(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TypedReason {
        var typename: String? = null
        var reason: String? = null
        while (true) {
            // The fields may arrive in any order; each result of 0 or 1 fills its own slot, and a
            // field that appears twice keeps the last value read.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> reason = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If either field is missing from the response, its !! throws NullPointerException.
        return TypedReason(
            __typename = typename!!,
            reason = reason!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TypedReason) {
        // One StringAdapter reference, typed as the general Adapter<String>, writes both fields.
        val adapter: Adapter<String> = StringAdapter
        writer.name(ListHolderAdapter2.unscramble(""))
        adapter.toJson(writer, customScalarAdapters, value.__typename)

        writer.name(ListHolderAdapter2.unscramble(""))
        adapter.toJson(writer, customScalarAdapters, value.reason)
    }
}
