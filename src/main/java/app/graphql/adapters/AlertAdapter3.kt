package app.graphql.adapters

import app.graphql2.AlertData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFieldsAdapter

object AlertAdapter3 : Adapter<AlertData> {
  val NAMES: List<String> = listOf(ListHolderAdapter2.unscramble(""))
  @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN") const val FLAGS = 8

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertData {
    var typename: String? = null
    loop@ while (true) {
      when (reader.selectName(NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    if (typename == null) {
      throw IllegalStateException(ListHolderAdapter2.unscramble("").toString())
    }
    reader.rewind()
    val alertFields = AlertFieldsAdapter.fromJson(reader, customScalarAdapters)
    return AlertData(typename, alertFields)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertData) {
    writeFields(writer, customScalarAdapters, value)
  }

  fun writeFields(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertData) {
    writer.name(ListHolderAdapter2.unscramble(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    AlertFieldsAdapter.write(writer, customScalarAdapters, value.alertFields)
  }
}
