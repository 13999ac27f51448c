/*
 * Reads and writes a HandleHolder, whose only field is an optional nested object handled by
 * StringPairAdapter5. fromJson keeps reading while selectName matches the single listed name. A
 * field repeated in the input leaves the last value, and an absent field leaves handle null.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import app.graphql2.HandleData
import app.graphql2.HandleHolder
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Adapter for [HandleHolder]. */
@StabilityInferred(parameters = 0)
object OptionalNodeAdapter : Adapter<HandleHolder> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HandleHolder {
    var node: HandleData? = null
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      node = StringPairAdapter5.obj().nullable().fromJson(reader, customScalarAdapters)
    }

    return HandleHolder(
      handle = node
    )
  }

  /**
   * The name is always written, so a null handle appears as an explicit JSON null rather than
   * being left out.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HandleHolder) {
    writer.name(ListHolderAdapter2.unscramble(""))
    StringPairAdapter5.obj().nullable().toJson(writer, customScalarAdapters, value.handle)
  }

  /**
   * Every adapter object in this package sets the same shared stamp when it is first initialised.
   */
  init {
    ListHolderAdapter2.stamp = 1799
  }

  val RESPONSE_NAMES: List<String> = listOf(
    ListHolderAdapter2.unscramble("")
  )
}
