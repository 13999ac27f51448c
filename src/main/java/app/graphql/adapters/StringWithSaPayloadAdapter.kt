/*
 * Builds a SnapshotFragment from one JSON object in two passes: it reads the type-name field
 * first, then rewinds the reader so ObjectValueAdapter can parse the snapshot from the same
 * object. toJson writes the name field and then the snapshotLite value through ObjectValueAdapter.
 */
package app.graphql.adapters

import app.graphql.data.ObjectValueAdapter
import app.graphql2.SnapshotFragment
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StringWithSaPayloadAdapter : Adapter<SnapshotFragment> {
    init {
        // Set before the field names below are decoded.
        ListHolderAdapter2.stamp = 1799
    }

    val RESPONSE_NAMES = listOf(ListHolderAdapter2.unscramble(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SnapshotFragment {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The type name is mandatory, and its absence throws before the second pass starts.
        if (typename == null) {
            throw IllegalStateException(ListHolderAdapter2.unscramble(""))
        }

        // Rewinding hands ObjectValueAdapter the object from its start instead of from where the
        // name loop stopped.
        reader.rewind()
        val snapshot = ObjectValueAdapter.fromJson(reader, customScalarAdapters)
        return SnapshotFragment(typename, snapshot)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SnapshotFragment) {
        writer.name(ListHolderAdapter2.unscramble(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        ObjectValueAdapter.toJson(writer, customScalarAdapters, value.snapshotLite)
    }
}
