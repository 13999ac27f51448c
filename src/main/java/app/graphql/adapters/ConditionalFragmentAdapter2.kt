/*
 * Reads and writes a SectionListPageRef, whose __typename decides whether an extra fragment is
 * present. fromJson scans for the typename and fails if it is missing. It then rewinds and passes
 * the same object to ThreeFieldDataAdapter only when the typename is one of the twelve listed
 * types. writeValue writes the typename, then the fragment's fields if the fragment is set.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import app.graphql.data.ThreeFieldDataAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.SectionListPageRef

@StabilityInferred(parameters = 0)
internal object ConditionalFragmentAdapter2 : Adapter<SectionListPageRef> {
    /**
     * Kotlin runs object initializers in source order, so this block must stay above responseNames
     * for the stamp to be set when that list is built.
     */
    init {
      // set before the strings below are unscrambled
      ListHolderAdapter2.stamp = 1799
    }


    val responseNames: List<String> = listOf(ListHolderAdapter2.unscramble(""))

    const val bitmask: Int = 8

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : SectionListPageRef {
    var typename: String? = null

    while (true) {
      // The loop ends as soon as selectName returns anything but 0, which leaves typename null if
      // the field never appeared.
      when (reader.selectName(responseNames)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    checkNotNull(typename) { ListHolderAdapter2.unscramble("") }

    // Rewinding puts the reader back at the object's first field, so the fragment adapter can read
    // fields the scan above already passed.
    reader.rewind()
    val sectionListPage = if (
        possibleTypes(
          ListHolderAdapter2.unscramble(""),
          ListHolderAdapter2.unscramble(""),
          ListHolderAdapter2.unscramble(""),
          ListHolderAdapter2.unscramble(""),
          ListHolderAdapter2.unscramble(""),
          ListHolderAdapter2.unscramble(""),
          ListHolderAdapter2.unscramble(""),
          ListHolderAdapter2.unscramble(""),
          ListHolderAdapter2.unscramble(""),
          ListHolderAdapter2.unscramble(""),
          ListHolderAdapter2.unscramble(""),
          ListHolderAdapter2.unscramble("")
        ).evaluate(customScalarAdapters.variables(), typename)
    ) {
        ThreeFieldDataAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    return SectionListPageRef(
      typename = typename!!,
      sectionListPage = sectionListPage
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SectionListPageRef) {
    writeValue(writer, customScalarAdapters, value)

  }

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SectionListPageRef) {
    writer.name(ListHolderAdapter2.unscramble(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      // No object brackets are written here, so the fragment's fields end up beside the typename
      // in the same object.
      if (value.sectionListPage != null) {
        ThreeFieldDataAdapter.toJson(writer, customScalarAdapters, value.sectionListPage)
      }
  }




}
