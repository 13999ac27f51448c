/*
 * Converts FieldsFragment to and from JSON with five fields: a required key, two optional strings,
 * an optional list of optional style objects and an optional details object. fromJson stores each
 * value under the position selectName returns for it, so the order of RESPONSE_NAMES decides which
 * local gets which field, and builds the fragment once the loop ends. toJson writes the same five
 * fields in that order, passing nested values to EnabledStatusAdapter and ProfileHolderAdapter.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object ProfileAdapter : Adapter<FieldsFragment> {
  public const val STABLE_SIZE: Int = 8

  public val RESPONSE_NAMES: List<String> = listOf(IdAdapter.decryptString(""),
      IdAdapter.decryptString(""), IdAdapter.decryptString(""), IdAdapter.decryptString(""),
      IdAdapter.decryptString(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FieldsFragment {
    var key: String? = null
    var label: String? = null
    var subtitle: String? = null
    var items: List<GradientStyle?>? = null
    var details: ArtworkHolder? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // Read outward from the innermost adapter: each element is an object that may be null, and
        // the whole list may be null too.
        3 -> items =
            EnabledStatusAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        4 -> details =
            ProfileHolderAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // key!! throws when the key field is missing; the other four values may stay null.
    return FieldsFragment(
      key = key!!,
      label = label,
      subtitle = subtitle,
      items = items,
      details = details
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: FieldsFragment) {
    writer.name(IdAdapter.decryptString(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.key)
    writer.name(IdAdapter.decryptString(""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
    writer.name(IdAdapter.decryptString(""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
    writer.name(IdAdapter.decryptString(""))
    // The writer chain mirrors the reader chain, so a null list or null element is written as JSON
    // null.
    EnabledStatusAdapter.obj().nullable().list().nullable().toJson(writer,
        customScalarAdapters, value.items)
    writer.name(IdAdapter.decryptString(""))
    ProfileHolderAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.details)
  }
}
