/*
 * Reads and writes a DisplayOption as a JSON object with three nullable fields: an integer id, a
 * display name and a displayable flag. No field here uses !! or check, so an object missing any or
 * all of them still yields a DisplayOption with nulls in those places.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TagAdapter2 : Adapter<DisplayOption> {
  val FIELD_NAMES: List<String> = listOf(
    IdAdapter.decryptString(""), IdAdapter.decryptString(""),
      IdAdapter.decryptString("")
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DisplayOption {
    var `id`: Int? = null
    var displayName: String? = null
    var isDisplayable: Boolean? = null
    // Indices 0, 1 and 2 follow the FIELD_NAMES order. A field seen twice keeps its last value,
    // and a field never seen stays null.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> `id` = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> displayName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> isDisplayable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The backticks around id only quote the name. The field is an ordinary Int?.
    return DisplayOption(`id`, displayName, isDisplayable)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DisplayOption,
  ) {
    // Names are decoded again on each call instead of being taken from FIELD_NAMES. The nullable
    // adapters write a null value as JSON null.
    writer.name(IdAdapter.decryptString(""))
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name(IdAdapter.decryptString(""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayName)
    writer.name(IdAdapter.decryptString(""))
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isDisplayable)
  }
}
