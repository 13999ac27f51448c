/*
 * Converts TextBadgeData to and from JSON. The object holds a required title, an optional subtitle
 * and a required badge object, which NodeAdapter3, wrapped as an object adapter, reads and writes.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
object TextBadgeDataAdapter : Adapter<TextBadgeData> {
  const val STABILITY: Int = 8

  /**
   * Index 0 is title, 1 is subtitle and 2 is badge; both methods rely on this order.
   */
  val RESPONSE_NAMES: List<String> = listOf(
    IdAdapter.decryptString(""),
    IdAdapter.decryptString(""),
    IdAdapter.decryptString(""),
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TextBadgeData {
    var title: String? = null
    var subtitle: String? = null
    var badge: AnyActionNode? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) asks for the buffered object adapter, which reads the nested object fully
        // before NodeAdapter3 parses it, so that adapter can rewind over it.
        2 -> badge = NodeAdapter3.obj(
          true
        ).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // title and badge are required: if either name never appears, its !! throws
    // NullPointerException. A missing subtitle is allowed and stays null.
    return TextBadgeData(
      title = title!!,
      subtitle = subtitle,
      badge = badge!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TextBadgeData
  ) {
    writer.name(IdAdapter.decryptString(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name(IdAdapter.decryptString(""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
    writer.name(IdAdapter.decryptString(""))
    NodeAdapter3.obj(
      true
    ).toJson(writer, customScalarAdapters, value.badge)
  }
}
