package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import app.graphql2.OptionalNode
import app.graphql2.StringPairData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Adapter for [OptionalNode]. */
@StabilityInferred(parameters = 0)
object OptionalNodeAdapter : Adapter<OptionalNode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OptionalNode {
    var node: StringPairData? = null
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      node = StringPairAdapter5.obj().nullable().fromJson(reader, customScalarAdapters)
    }

    return OptionalNode(
      node = node
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OptionalNode) {
    writer.name(ListHolderAdapter2.unscramble(""))
    StringPairAdapter5.obj().nullable().toJson(writer, customScalarAdapters, value.node)
  }

  init {
    ListHolderAdapter2.stamp = 1799
  }

  val RESPONSE_NAMES: List<String> = listOf(
    ListHolderAdapter2.unscramble("")
  )
}
