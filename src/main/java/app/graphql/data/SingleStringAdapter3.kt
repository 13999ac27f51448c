/*
 * Converts an ItemId to and from a JSON object with one required string field.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
object SingleStringAdapter3 : Adapter<ItemId> {
  val pathNames: List<String> = listOf(IdAdapter.decryptString(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ItemId {
    var id: String? = null
    // Only the first name in pathNames is read; -1 from selectName ends the loop.
    while (true) {
      when (reader.selectName(pathNames)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing id makes !! throw NullPointerException, so a partial object never yields an
    // ItemId.
    return ItemId(
        id = id!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: ItemId) {
    writer.name(IdAdapter.decryptString(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
