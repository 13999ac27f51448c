/*
 * Maps ListFragment to a JSON object with two named fields. The first is a single object read by
 * NamedPageAdapter, and the second is a list of objects read by FragmentWrapperAdapter. fromJson
 * accepts the two fields in either order and stops at the first unknown name. toJson always writes
 * them in RESPONSE_NAMES order.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object SectionListAdapter : Adapter<ListFragment> {
  val RESPONSE_NAMES: List<String> =
      listOf(IdAdapter.decryptString(""), IdAdapter.decryptString(""))


  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ListFragment {
    var detail: PageInfoHolder? = null
    var input: List<NodeWrapper>? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // With true, obj buffers the nested object, which lets NamedPageAdapter rewind over it.
        0 -> detail = NamedPageAdapter.obj(true).fromJson(reader, customScalarAdapters)
        1 -> input =
            FragmentWrapperAdapter.obj().list().fromJson(reader,
                customScalarAdapters)
        else -> break@loop
      }
    }
    // If either field was absent, the !! throws NullPointerException; an empty list is accepted.
    return ListFragment(
      item = detail!!,
      items = input!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ListFragment
  ) {
    writer.name(IdAdapter.decryptString(""))
    NamedPageAdapter.obj(
            true).toJson(writer, customScalarAdapters, value.item)
    writer.name(IdAdapter.decryptString(""))
    FragmentWrapperAdapter.obj().list().toJson(writer, customScalarAdapters, value.items)
  }
}
