/*
 * Handles PaginatedSection, a JSON object pairing a required string name with an optional nested
 * LeaderboardFragment read by PairAdapter. fromJson gathers both fields in any order before
 * building the result. toJson always writes both names, with JSON null in place of a missing
 * fragment.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql2.LeaderboardFragment
import app.graphql2.PaginatedSection

@StabilityInferred(parameters = 0)
object TitledOptionalAdapter: Adapter<PaginatedSection> {
  init {
    ListHolderAdapter2.stamp = 1799
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginatedSection {
    var title: String? = null
    var pair: LeaderboardFragment? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers the nested object for PairAdapter, and nullable() maps a JSON null to
        // a null pair instead of failing.
        1 -> pair = PairAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only the name is required. For example, an object with just the name field gives
    // PaginatedSection(name, moreEntries = null), while one lacking the name throws
    // NullPointerException.
    return PaginatedSection(
      name = title!!,
      moreEntries = pair
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaginatedSection) {
    writer.name(ListHolderAdapter2.unscramble(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name(ListHolderAdapter2.unscramble(""))
    PairAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.moreEntries)
  }

  val RESPONSE_NAMES = listOf(
    ListHolderAdapter2.unscramble(""),
    ListHolderAdapter2.unscramble("")
  )

  val STABILITY_FLAGS: Int = 8
}
