package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import graphql.NamedRef3
import graphql.RequiredObjectData

@StabilityInferred(parameters = 0)
object RequiredObjectAdapter: Adapter<RequiredObjectData> {
  init {
    ListHolderAdapter2.stamp = 1799
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RequiredObjectData {
    var label: String? = null
    var namedRef: NamedRef3? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> namedRef = NamedRefAdapter3.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return RequiredObjectData(
      label = label!!,
      namedRef = namedRef!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RequiredObjectData) {
    writer.name(ListHolderAdapter2.unscramble(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.label)
    writer.name(ListHolderAdapter2.unscramble(""))
    NamedRefAdapter3.obj(true).toJson(writer, customScalarAdapters, value.namedRef)
  }

  val RESPONSE_NAMES = listOf(
    ListHolderAdapter2.unscramble(""),
    ListHolderAdapter2.unscramble("")
  )

  val STABILITY_FLAGS: Int = 8
}
