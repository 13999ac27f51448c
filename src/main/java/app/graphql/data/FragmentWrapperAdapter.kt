/*
 * Converts a NodeWrapper to and from JSON. The one expected key holds a nested object that
 * ValueWithDetailsAdapter reads or writes, and the wrapper adds nothing else around it.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
object FragmentWrapperAdapter : Adapter<NodeWrapper> {
    val nameKeys: List<String> = listOf(
        IdAdapter.decryptString(""),
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): NodeWrapper {
        var node: LeaderboardEntryWrapper? = null
        // selectName gives 0 only for the single key in nameKeys, and any other result ends the
        // loop. A repeated key overwrites the earlier node.
        while (true) {
            when (reader.selectName(nameKeys)) {
                0 -> node =
                    ValueWithDetailsAdapter.obj(true).fromJson(reader,
                        customScalarAdapters)
                else -> break
            }
        }
        // node!! throws NullPointerException when the key never appeared, so the input must
        // contain it.
        return NodeWrapper(
            node!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NodeWrapper,
    ) {
        // Writes only the key and the nested value, while the enclosing object is opened and
        // closed by the caller. This key must match nameKeys for the output to read back.
        writer.name(IdAdapter.decryptString(""))
        ValueWithDetailsAdapter.obj(true).toJson(writer,
            customScalarAdapters,
            value.node)
    }
}
