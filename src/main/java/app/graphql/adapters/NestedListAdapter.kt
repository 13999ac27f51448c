/*
 * Maps the top-level data of a home page query: an optional page object and an optional list of
 * assets. fromJson reads both from the current object in whatever order they arrive. toJson writes
 * them back through the same adapter chains, so reading and writing stay symmetric.
 */
package app.graphql.adapters

import app.graphql2.GlobalAsset
import app.graphql2.HomePageQueryData
import app.graphql2.SectionListPageRef
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object NestedListAdapter : Adapter<HomePageQueryData> {
  init {
    ListHolderAdapter2.stamp = 1799
  }

  private val RESPONSE_NAMES: List<String> = listOf(ListHolderAdapter2.unscramble(""),
      ListHolderAdapter2.unscramble(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      HomePageQueryData {
    var homePage: SectionListPageRef? = null
    var globalAssets: List<GlobalAsset?>? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the page object before ConditionalFragmentAdapter2 reads it, and
        // nullable() accepts a JSON null page.
        0 -> homePage = ConditionalFragmentAdapter2.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        // The chain works from the inside out. It starts with each item as a nullable object, then
        // wraps them in a list, then makes the whole list nullable. Both a null list and null
        // entries inside it are kept, so [{…}, null] becomes a two-element list whose second item
        // is null.
        1 -> globalAssets =
            TitledLinkAdapter.obj().nullable().list().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return HomePageQueryData(
      pinotGamesSdkHomePage = homePage,
      globalAssets = globalAssets
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: HomePageQueryData,
  ) {
    writer.name(ListHolderAdapter2.unscramble(""))
    ConditionalFragmentAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.pinotGamesSdkHomePage)
    writer.name(ListHolderAdapter2.unscramble(""))
    // Uses the same chain as the read side, so a value written here reads back unchanged.
    TitledLinkAdapter.obj().nullable().list().nullable().toJson(writer,
        customScalarAdapters, value.globalAssets)
  }
}
