package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
object ValueWithDetailsAdapter : Adapter<GraphNode> {
    val NAMES: List<String> = listOf(IdAdapter.decryptString(""))

    val FIELD_COUNT: Int = 8

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GraphNode {
        var typename: String? = null

        while (reader.selectName(NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }

        check(typename != null) { IdAdapter.decryptString("").toString() }
        reader.rewind()
        val leaderboardEntry = PageDataAdapter.fromJson(reader, customScalarAdapters)

        return GraphNode(
            typename = typename,
            leaderboardEntry = leaderboardEntry,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GraphNode
    ) {
        writer.name(IdAdapter.decryptString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        PageDataAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntry)
    }

}
