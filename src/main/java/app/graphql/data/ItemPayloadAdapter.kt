/*
 * Builds ContainerFragment from three optional nested objects, each decoded by its own adapter,
 * and writes them back in the same order. Every field accepts JSON null or an absent key, so the
 * result can have all three fields null.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ItemPayloadAdapter : Adapter<ContainerFragment> {
  val RESPONSE_NAMES: List<String> = listOf(
   IdAdapter.decryptString(""),
   IdAdapter.decryptString(""),
   IdAdapter.decryptString(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ContainerFragment {
    var author: GameRef? = null
    var stats: AnyActionFragment? = null
    var footer: Footer? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The first two objects use the buffered obj(true) form, which reads the whole nested
        // object before its adapter sees it; the footer uses the plain streaming form.
        0 -> author = TypedNodeAdapter.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        1 -> stats = RefPairAdapter.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        2 -> footer = NestedObjectAdapter2.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // No field is required here, so a key that never appears simply leaves its value null.
    return ContainerFragment(
      
        author = author,
      
        stats = stats,
      
        footer = footer
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ContainerFragment
  ) {
    // Each name is written even when its value is null, and the nullable wrapper then emits JSON
    // null, so the output always has all three keys.
    writer.name(IdAdapter.decryptString(""))
    TypedNodeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.author)
    writer.name(IdAdapter.decryptString(""))
    RefPairAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.stats)
    writer.name(IdAdapter.decryptString(""))
    NestedObjectAdapter2.obj().nullable().toJson(writer, customScalarAdapters,
        value.footer)
  }
}
