/*
 * Reads and writes DefaultGamesSdkPageData, whose optional page depends on the object's type name.
 * fromJson first scans the object for the type name, then rewinds and parses the same object with
 * NamedRefAdapter only when that name passes the possibleTypes check. toJson writes the type name
 * and lets NamedRefAdapter add the page's fields to the same object.
 */
package app.graphql.adapters

import app.graphql2.DefaultGamesSdkPageData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object FragmentWithNameAdapter : Adapter<DefaultGamesSdkPageData> {
  val RESPONSE_NAMES: List<String> = listOf(
    ListHolderAdapter2.unscramble("")
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DefaultGamesSdkPageData {
    var __typename: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing type name stops parsing with IllegalStateException, because the type check below
    // needs a non-null name.
    check(__typename != null) { ListHolderAdapter2.unscramble("") }

    // Read the object again from the start for the fragment's fields
    reader.rewind()
    // When the type name is not among the possible types, page stays null.
    val defaultGamesPage = if (possibleTypes(ListHolderAdapter2.unscramble("")).evaluate(
        customScalarAdapters.variables(), __typename)) NamedRefAdapter.fromJson(reader,
        customScalarAdapters) else null

    return DefaultGamesSdkPageData(
      typename = __typename,
      page = defaultGamesPage
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DefaultGamesSdkPageData
  ) {
    writer.name(ListHolderAdapter2.unscramble(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    // Nothing here opens or closes an object, so the caller must already have begun one; a null
    // page writes only the type name.
    value.page?.let { NamedRefAdapter.toJson(writer, customScalarAdapters, it) }
  }
}
