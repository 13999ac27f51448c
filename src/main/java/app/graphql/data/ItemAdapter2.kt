package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
object ItemAdapter2 : Adapter<PromoBanner> {
    var seed = 7398
    val fieldNames = listOf(IdAdapter.decryptString(""), IdAdapter.decryptString(""), IdAdapter.decryptString(""), IdAdapter.decryptString(""), IdAdapter.decryptString(""), IdAdapter.decryptString(""))
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PromoBanner {
        var hiddenWhen: Any? = null
var sectionName: String? = null
var articleTitle: String? = null
var articleId: String? = null
var articleChannel: String? = null
var articleImages: PageTrackingRef? = null

while(true) {
  when(reader.selectName(fieldNames)) {
    0 -> hiddenWhen = Adapters.NullableAnyAdapter.fromJson(reader, customScalarAdapters)
    1 -> sectionName = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
    2 -> articleTitle = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
    3 -> articleId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
    4 -> articleChannel = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
    5 -> {
      articleImages = Adapters._nullable(Adapters._obj(ConditionalItemAdapter, true)).fromJson(reader, customScalarAdapters)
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
Adapters.NullableAnyAdapter.toJson(writer, customScalarAdapters, value.payload)
writer.name(IdAdapter.decryptString(""))
Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
writer.name(IdAdapter.decryptString(""))
Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
writer.name(IdAdapter.decryptString(""))
Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.caption)
writer.name(IdAdapter.decryptString(""))
Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.footer)
writer.name(IdAdapter.decryptString(""))
Adapters._nullable(Adapters._obj(ConditionalItemAdapter, true)).toJson(writer, customScalarAdapters, value.action)
    }
}
