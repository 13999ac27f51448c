package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import app.graphql2.NgpLeaderboardHolder
import app.graphql2.SingleNode
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Adapter for [SingleNode]. */
@StabilityInferred(parameters = 0)
object SingleNodeAdapter : Adapter<SingleNode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleNode {
    var node: NgpLeaderboardHolder? = null
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      node = StringWithOptionalFragmentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
    }

    return SingleNode(
      node = node
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleNode) {
    writer.name(ListHolderAdapter2.unscramble(""))
    StringWithOptionalFragmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
  }

  init {
    ListHolderAdapter2.stamp = 1799
  }

  val RESPONSE_NAMES: List<String> = listOf(
    ListHolderAdapter2.unscramble("")
  )
}
