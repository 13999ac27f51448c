/*
 * Reads a SnapshotNode by first scanning its object for the typename, then rewinding the reader
 * and passing the whole object to MixedFieldsAdapter. Unlike the fragment adapters alongside it,
 * no type condition is checked, so the snapshot is parsed every time. toJson writes the typename
 * and then lets MixedFieldsAdapter add its own fields to the same open object.
 */
package app.graphql.adapters

import app.graphql.data.MixedFieldsAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.SnapshotNode

object ResolvedFieldAdapter : Adapter<SnapshotNode> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SnapshotNode {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(SELECT_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing typename throws before the snapshot is attempted.
        val condition0 = __typename ?: throw IllegalStateException(ListHolderAdapter2.unscramble(""))
        // Without this rewind, MixedFieldsAdapter would start after the typename and miss every
        // field already passed over.
        reader.rewind()
        val snapshot = MixedFieldsAdapter.fromJson(reader, customScalarAdapters)
        return SnapshotNode(typename = condition0, snapshot = snapshot, )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SnapshotNode):
            Unit {
        writer.name(ListHolderAdapter2.unscramble(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        MixedFieldsAdapter.toJson(writer, customScalarAdapters, value.snapshot)
    }


    val SELECT_NAMES: List<String> = listOf(ListHolderAdapter2.unscramble(""))
}
