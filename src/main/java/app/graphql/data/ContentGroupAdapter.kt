/*
 * Reads and writes ItemListData as GraphQL JSON. fromJson walks the keys of an object the caller
 * has already opened, hands each known key to an inner adapter, and builds the result once no
 * further known key is reported. toJson writes the same three fields in index order through the
 * same inner adapters.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ContentGroupAdapter : Adapter<ItemListData> {
  val RESPONSE_NAMES: List<String> = listOf(
   IdAdapter.decryptString(""),
   IdAdapter.decryptString(""),
   IdAdapter.decryptString(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ItemListData {
    var count: Int? = null
    var info: PaginationInfo? = null
    var items: List<CursorEdge>? = null

    // selectName gives the key's position in RESPONSE_NAMES, so 1 fills items and 2 fills info
    // whatever the declaration order is; any other result ends the loop.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> count = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> items = OptionalRefAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
        2 -> info = FlagsAdapter3.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // count and info are required, so if either key never appeared, !! throws
    // NullPointerException; a missing items list stays null.
    return ItemListData(
      
        count = count!!,
      
        items = items,
      
        info = info!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ItemListData
  ) {
    writer.name(IdAdapter.decryptString(""))
    IntAdapter.toJson(writer, customScalarAdapters, value.count)
    writer.name(IdAdapter.decryptString(""))
    OptionalRefAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.getItems())
    writer.name(IdAdapter.decryptString(""))
    FlagsAdapter3.obj().toJson(writer, customScalarAdapters, value.info)
  }
}
