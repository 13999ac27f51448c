/*
 * Maps an AlertResult to and from JSON: a required type name read as a plain string, and an
 * optional alert object delegated to AlertAdapter2. fromJson accepts the two fields in any order,
 * since selectName matches by name, and toJson writes them in list order.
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
import app.graphql2.AlertResult
import app.graphql2.AlertTypenameData

@StabilityInferred(parameters = 0)
object NamedValueAdapter3 : Adapter<AlertResult> {
  val fieldNames = listOf(
    ListHolderAdapter2.unscramble(""),
    ListHolderAdapter2.unscramble("")
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertResult {
    var `typename`: String? = null
    var alert: AlertTypenameData? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> {
          `typename` = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        1 -> {
          // Uses the buffered object wrapper, so the alert object is read into memory before
          // AlertAdapter2 parses it.
          alert = AlertAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
        }
        else ->  break
      }
    }
    // The type name is required: an input without it fails here with a NullPointerException.
    return AlertResult(
      __typename = `typename`!!,
      alert = alert
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertResult) {
    writer.name(ListHolderAdapter2.unscramble(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name(ListHolderAdapter2.unscramble(""))
    AlertAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, value.alert)
  }
}
