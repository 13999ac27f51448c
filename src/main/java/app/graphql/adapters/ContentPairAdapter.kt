/*
 * Converts a NamedEntries value to and from Apollo's streaming JSON. fromJson reads fields by
 * their position in RESPONSE_NAMES until selectName reports no further match. toJson writes the
 * same two fields in that order. The nested top-entries object is handed to ResultItemAdapter with
 * a nullable wrapper.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import app.graphql2.NamedEntries
import app.graphql2.LeaderboardTopEntries
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Adapter for [NamedEntries]. */
@StabilityInferred(parameters = 0)
object ContentPairAdapter : Adapter<NamedEntries> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NamedEntries {
    var label: String? = null
    var topEntries: LeaderboardTopEntries? = null

    while (true) {
      // selectName gives the index of the next known field: 0 is the label and 1 is the top
      // entries. Any result outside those indices ends the loop, so the fields may arrive in
      // either order.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> topEntries = ResultItemAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The label is required, so a response without it fails here with a NullPointerException from
    // the non-null assertion. A missing topEntries stays null.
    return NamedEntries(
      name = label!!,
      topEntries = topEntries
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NamedEntries) {
    writer.name(ListHolderAdapter2.unscramble(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name(ListHolderAdapter2.unscramble(""))
    ResultItemAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.topEntries)
  }

  init {
    ListHolderAdapter2.stamp = 1799
  }

  /**
   * Kotlin runs the init block above before building this list, so stamp is already 1799 when
   * unscramble is called for these names.
   */
  val RESPONSE_NAMES: List<String> = listOf(
    ListHolderAdapter2.unscramble(""),
    ListHolderAdapter2.unscramble("")
  )
}
