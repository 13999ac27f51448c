/*
 * Converts between JSON and ItemsData, whose single field is an optional list of CellKey. Both
 * directions use the same chain: IntPairAdapter per element, wrapped as an object, then as a list,
 * then as nullable. As a result, a JSON null and a missing field both give null items.
 */
package app.graphql.adapters

import app.graphql2.CellKey
import app.graphql2.ItemsData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object NullableItemListAdapter : Adapter<ItemsData> {
  val RESPONSE_NAMES: List<String> = listOf(
    ListHolderAdapter2.unscramble("")
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ItemsData {
    var items: List<CellKey>? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The nullable wrapper lets this field hold JSON null in addition to a list.
        0 ->
            items =
                IntPairAdapter.obj().list().nullable().fromJson(reader,
                customScalarAdapters)
        else -> break
      }
    }
    // items has no !!, so a response without the field still builds ItemsData, with items set to
    // null.
    return ItemsData(
      items = items
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ItemsData
  ) {
    writer.name(ListHolderAdapter2.unscramble(""))
    IntPairAdapter.obj().list().nullable().toJson(writer,
        customScalarAdapters, value.items)
  }
}
