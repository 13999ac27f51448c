/*
 * Reads and writes ContentFragment, whose only field is an optional nested object decoded by
 * CallbackAdapter. fromJson reads keys until selectName reports one outside typenameKeys, and
 * toJson writes that single key with its value.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@StabilityInferred(parameters = 0)
internal object OptionalItemAdapter : Adapter<ContentFragment> {

  val typenameKeys = listOf(IdAdapter.decryptString(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentFragment {
    var content: LinkInfo? = null

    while (true) {
      when (reader.selectName(typenameKeys)) {
        // obj() reads a nested JSON object and nullable() accepts a JSON null; a null value or an
        // absent key both leave content null.
        0 ->
          content =
            CallbackAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ContentFragment(
      content = content,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContentFragment) {
    writer.name(IdAdapter.decryptString(""))
    CallbackAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.content)
  }
}
