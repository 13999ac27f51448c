/*
 * Wraps one optional nested object. fromJson reads a MenuPageData whose only field is a
 * DefaultGamesSdkPageData parsed by FragmentWithNameAdapter, and toJson writes it back under the
 * one name listed in RESPONSE_NAMES.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql2.DefaultGamesSdkPageData
import app.graphql2.MenuPageData

@StabilityInferred(parameters = 0)
object NullableObjectAdapter: Adapter<MenuPageData> {
  init {
    ListHolderAdapter2.stamp = 1799
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MenuPageData {
    var content: DefaultGamesSdkPageData? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the nested object so FragmentWithNameAdapter may reread it, and
        // nullable() turns a JSON null into null content.
        0 -> content = FragmentWithNameAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // An object without the field also leaves content null, so an empty object gives
    // MenuPageData(null) rather than an error.
    return MenuPageData(
      pinotGamesSdkMenuPage = content
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MenuPageData) {
    writer.name(ListHolderAdapter2.unscramble(""))
    // A null value is written as JSON null, so the name is always followed by a value.
    FragmentWithNameAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.pinotGamesSdkMenuPage)
  }

  val RESPONSE_NAMES = listOf(
    ListHolderAdapter2.unscramble("")
  )

  val STABILITY_FLAGS: Int = 8
}
