/*
 * Converts NamedPlayerEntries to and from GraphQL JSON. fromJson reads a required name string and
 * an optional nested object matched through FIELD_NAMES. toJson writes both fields in that same
 * order.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql2.NamedPlayerEntries
import app.graphql2.OptionalLeaderboardFragment

public object ValueWithOptionalPairAdapter : Adapter<NamedPlayerEntries> {
  // Set before the decoded field names below are built
  init {
    ListHolderAdapter2.stamp = 1799
  }

  /**
   * The order fixes the indexes in fromJson: 0 is the name and 1 is playerCentricEntries.
   */
  public val FIELD_NAMES: List<String> = listOf(ListHolderAdapter2.unscramble(""), ListHolderAdapter2.unscramble(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NamedPlayerEntries {
    var name: String? = null
    var playerCentricEntries: OptionalLeaderboardFragment? = null
    while (true) {
      // Any index other than 0 or 1 ends the loop.
      when (reader.selectName(FIELD_NAMES)) {
        0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers the nested object first, so ConditionalRefAdapter can rewind within
        // it. A null or missing field leaves playerCentricEntries null.
        1 -> playerCentricEntries = ConditionalRefAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }

    }
    // name!! throws a NullPointerException if the name field never appeared, so a response without
    // it cannot be turned into NamedPlayerEntries.
    return NamedPlayerEntries(name = name!!, playerCentricEntries = playerCentricEntries)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NamedPlayerEntries,
  ) {
    writer.name(ListHolderAdapter2.unscramble(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.name)

    writer.name(ListHolderAdapter2.unscramble(""))
    // A null playerCentricEntries is written as JSON null through the nullable wrapper rather than
    // skipped.
    ConditionalRefAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.playerCentricEntries)
  }
}
