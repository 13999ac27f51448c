package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object FragmentItemAdapter : Adapter<DefaultConstructorHolderSix> {
  val RESPONSE_NAMES: List<String> = listOf(IdAdapter.decryptString(""))


  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DefaultConstructorHolderSix {
    var typename: String? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    checkNotNull(typename) {
      IdAdapter.decryptString("")
    }
    reader.rewind()
    var content: CountedName? = null
    if (possibleTypes(IdAdapter.decryptString("")).evaluate(customScalarAdapters.variables(),
        typename)) {
      content = LeaderboardFields.fromJson(reader, customScalarAdapters)
    }
    reader.rewind()
    var details: TypenameHolder2? = null
    if (possibleTypes(IdAdapter.decryptString("")).evaluate(customScalarAdapters.variables(),
        typename)) {
      details = NameValueAdapter2.fromJson(reader, customScalarAdapters)
    }
    reader.rewind()
    var activity: NetworkSyncCallback? = null
    if (possibleTypes(IdAdapter.decryptString("")).evaluate(customScalarAdapters.variables(),
        typename)) {
      activity = IdWrapperAdapter.fromJson(reader, customScalarAdapters)
    }
    return DefaultConstructorHolderSix(
      typename = typename,
      content = content,
      details = details,
      activity = activity
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DefaultConstructorHolderSix
  ) {
    writer.name(IdAdapter.decryptString(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    value.content?.let { LeaderboardFields.toJson(writer, customScalarAdapters, it) }
    value.details?.let { NameValueAdapter2.toJson(writer, customScalarAdapters, it) }
    value.activity?.let { IdWrapperAdapter.toJson(writer, customScalarAdapters, it) }
  }
}
