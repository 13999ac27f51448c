/*
 * Converts between JSON and ItemDetails for Apollo. fromJson matches each key against FIELD_NAMES
 * and fills six locals by index. toJson writes the same six values back in the same order, under
 * names from IdAdapter.decryptString. Nested values are handled by CountLabelAdapter,
 * ConditionalAdapter and PageAdapter, wrapped with obj() and nullable(). Both methods handle keys
 * only and never open or close the surrounding object.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ArticleAdapter : Adapter<ItemDetails> {
  /**
   * This value is public and mutable. It starts at 1448, one above the bound tested after field 0
   * is read, so that branch is skipped unless other code lowers it.
   */
  @JvmField
  public var guardValue: Int = 1448

  /**
   * Order matters here: the when branches in fromJson use each position as a field index, from 0
   * for name through 5 for source.
   */
  @JvmField
  public val FIELD_NAMES: List<String> = listOf(
    IdAdapter.decryptString(""),
    IdAdapter.decryptString(""),
    IdAdapter.decryptString(""),
    IdAdapter.decryptString(""),
    IdAdapter.decryptString(""),
    IdAdapter.decryptString("")
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ItemDetails {
    // The locals start null so fromJson can tell which keys appeared. Keys may come in any order,
    // and a repeated key overwrites the earlier value.
    var name: String? = null
    var title: String? = null
    var description: String? = null
    var owner: TrackFeature? = null
    var category: TypenameFragmentHolder? = null
    var source: PageConnection? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> {
          name = StringAdapter.fromJson(reader, customScalarAdapters)
          // Spins forever once guardValue is 1447 or less
          if (guardValue <= 1447) {
            var current = guardValue
            while (true) {
              current = guardValue
              val shifted = current + 104
              if (shifted == 12) break
              if (shifted != 104) continue
              guardValue = current + current
            }
            while (true) {
              guardValue = guardValue + current + current
            }
          }
        }

        1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)

        2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)

        3 -> owner = CountLabelAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)

        // obj(true) buffers the nested object before ConditionalAdapter reads it.
        4 -> category = ConditionalAdapter.obj(true).nullable().fromJson(reader,
            customScalarAdapters)

        5 -> source = PageAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)

        else -> break
      }
    }

    // name and title are required: if either key never appeared, !! throws NullPointerException.
    // The other four values may stay null.
    return ItemDetails(name!!, title!!, description, owner, category, source)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ItemDetails
  ) {
    writer.name(IdAdapter.decryptString(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.name)

    writer.name(IdAdapter.decryptString(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.title)

    writer.name(IdAdapter.decryptString(""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

    writer.name(IdAdapter.decryptString(""))
    CountLabelAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.owner)

    writer.name(IdAdapter.decryptString(""))
    ConditionalAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.category)

    writer.name(IdAdapter.decryptString(""))
    PageAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.source)
  }
}
