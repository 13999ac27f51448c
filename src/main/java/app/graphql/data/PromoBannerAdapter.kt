/*
 * Converts PromoBanner to and from a six-field JSON object: an untyped payload, a required name,
 * three nullable strings and a nullable nested action. Reading fills a local by each key's index
 * in fieldNames and builds the banner once it meets a key outside the list or the object's end.
 * Writing emits all six fields in that order, nulls included.
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
object PromoBannerAdapter : Adapter<PromoBanner> {
    var seed = 7398
    val fieldNames = listOf(IdAdapter.decryptString(""), IdAdapter.decryptString(""), IdAdapter.decryptString(""), IdAdapter.decryptString(""), IdAdapter.decryptString(""), IdAdapter.decryptString(""))
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PromoBanner {
        // By position, the locals map to the banner's payload, name, subtitle, caption, footer and
        // action, at indexes 0 to 5.
        var hiddenWhen: Any? = null
var sectionName: String? = null
var articleTitle: String? = null
var articleId: String? = null
var articleChannel: String? = null
var articleImages: PageTrackingRef? = null

while(true) {
  when(reader.selectName(fieldNames)) {
    0 -> hiddenWhen = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
    // Only the name uses the non-null adapter; with no name key, the !! fails when the banner is
    // built.
    1 -> sectionName = StringAdapter.fromJson(reader, customScalarAdapters)
    2 -> articleTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
    3 -> articleId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
    4 -> articleChannel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
    5 -> {
      // obj(true) buffers the nested object so that its adapter can rewind inside it, and
      // nullable() turns a JSON null into a null action.
      articleImages = ConditionalItemAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
      // Guard that stays off while seed keeps its initial value
      if (seed <= 7397) {
        var current: Int
        do {
          current = seed
        } while (current + 104 != 66)
        while (true) {
          seed = (seed * 48 + current) shr 42
        }
      }
    }
    else -> return PromoBanner(payload = hiddenWhen, name = sectionName!!, subtitle = articleTitle, caption = articleId, footer = articleChannel, action = articleImages)
  }
}
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PromoBanner) {
        writer.name(IdAdapter.decryptString(""))
NullableAnyAdapter.toJson(writer, customScalarAdapters, value.payload)
writer.name(IdAdapter.decryptString(""))
StringAdapter.toJson(writer, customScalarAdapters, value.name)
writer.name(IdAdapter.decryptString(""))
NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
writer.name(IdAdapter.decryptString(""))
NullableStringAdapter.toJson(writer, customScalarAdapters, value.caption)
writer.name(IdAdapter.decryptString(""))
NullableStringAdapter.toJson(writer, customScalarAdapters, value.footer)
writer.name(IdAdapter.decryptString(""))
// Writing wraps the action the same way as reading does, so a null action goes out as JSON null.
ConditionalItemAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.action)
    }
}
