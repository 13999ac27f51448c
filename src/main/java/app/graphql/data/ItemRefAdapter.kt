/*
 * Reads and writes CardFragment. fromJson matches keys against FIELD_NAMES to fill an integer rank
 * and an optional VideoBlock read through OptionalItemAdapter2. toJson writes both back in the
 * same order.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ItemRefAdapter : Adapter<CardFragment> {
    @JvmField
    public val FIELD_NAMES: List<String> = listOf(
        IdAdapter.decryptString(""),
        IdAdapter.decryptString("")
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            CardFragment {
        var rank: Int? = null
        var details: VideoBlock? = null

        while (true) {
            // Index 0 is the rank and index 1 the details; once selectName returns anything else,
            // the loop stops.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)

                1 -> details = OptionalItemAdapter2.obj().nullable()
                    .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // rank must have been read, so a missing rank key makes !! throw. Absent details stay
        // null.
        return CardFragment(rank!!, details)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CardFragment
    ) {
        writer.name(IdAdapter.decryptString(""))
        IntAdapter.toJson(writer, customScalarAdapters, value.rank)

        writer.name(IdAdapter.decryptString(""))
        OptionalItemAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.details)
    }
}
