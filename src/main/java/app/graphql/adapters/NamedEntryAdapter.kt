/*
 * Builds RecurringStateData from a JSON object in two passes. The first pass reads only the type
 * name. The second rewinds and gives the whole object to AnyPairAdapter, whose PairData becomes
 * recurringStateEntries. toJson mirrors this by writing the type name and then AnyPairAdapter's
 * fields into the same object.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.data.AnyPairAdapter
import app.graphql.data.PairData
import app.graphql2.RecurringStateData

internal object NamedEntryAdapter : Adapter<RecurringStateData> {
    init {
        ListHolderAdapter2.stamp = 1799
    }

    val RESPONSE_NAMES = listOf(ListHolderAdapter2.unscramble(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecurringStateData {
        var typename: String? = null
        var recurringStateEntries: PairData? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only the type name is mandatory. Without it, check throws IllegalStateException and
        // AnyPairAdapter is never called.
        check(typename != null) { ListHolderAdapter2.unscramble("") }

        // The first pass already consumed the object's fields, so the reader must rewind before
        // AnyPairAdapter can see them.
        reader.rewind()
        recurringStateEntries = AnyPairAdapter.fromJson(reader, customScalarAdapters)

        return RecurringStateData(
            typename = typename,
            recurringStateEntries = recurringStateEntries
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecurringStateData) {
        writer.name(ListHolderAdapter2.unscramble(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        AnyPairAdapter.toJson(writer, customScalarAdapters, value.recurringStateEntries)
    }
}
