/*
 * Serializes SnapshotHolder2, which carries one optional currentSnapshot object parsed by
 * ResolvedFieldAdapter. Reading stops at the first selectName result other than 0 and returns the
 * holder even when the field never appeared.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql2.SnapshotHolder2
import app.graphql2.SnapshotNode

internal object OptionalObjectAdapter4 : Adapter<SnapshotHolder2> {
    init {
        ListHolderAdapter2.stamp = 1799
    }

    val RESPONSE_NAMES = listOf(ListHolderAdapter2.unscramble(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SnapshotHolder2 {
        var currentSnapshot: SnapshotNode? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> currentSnapshot = ResolvedFieldAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return SnapshotHolder2(
            currentSnapshot = currentSnapshot
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SnapshotHolder2) {
        writer.name(ListHolderAdapter2.unscramble(""))
        // The nullable wrapper writes null when currentSnapshot is null, so the field name is
        // always emitted. This method opens no object itself, so the caller must already have done
        // so.
        ResolvedFieldAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.currentSnapshot)
    }
}
