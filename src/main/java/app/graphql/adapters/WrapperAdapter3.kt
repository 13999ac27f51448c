/*
 * Reads and writes a ReasonHolder whose one field is an optional ContentValue handled by
 * ContentAdapter. That adapter is applied with only nullable(), without the obj() wrapper other
 * adapters here use for nested objects.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import app.adapters.ContentAdapter
import app.graphql.types.ContentValue
import app.graphql2.ReasonHolder
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Adapter for [ReasonHolder]. */
@StabilityInferred(parameters = 0)
object WrapperAdapter3 : Adapter<ReasonHolder> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReasonHolder {
    var content: ContentValue? = null
    // If the field appears more than once, the last value wins. If it is absent, reason stays
    // null.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      content = ContentAdapter.nullable().fromJson(reader, customScalarAdapters)
    }

    return ReasonHolder(
      reason = content
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReasonHolder) {
    writer.name(ListHolderAdapter2.unscramble(""))
    // The name is written even for a null reason, which gives an explicit JSON null.
    ContentAdapter.nullable().toJson(writer, customScalarAdapters, value.reason)
  }

  init {
    ListHolderAdapter2.stamp = 1799
  }

  val RESPONSE_NAMES: List<String> = listOf(
    ListHolderAdapter2.unscramble("")
  )
}
