package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import app.graphql2.AlertHolder
import app.graphql2.LocalizedDescriptionData
import app.graphql2.UpiHandleResult2

public object NodeWithTwoOptionalAdapter : Adapter<UpiHandleResult2> {
  // Set before the decoded field names below are built
  init {
    StringDecoder.key = 1799
  }

  public val FIELD_NAMES: List<String> = listOf(StringDecoder.decode(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiHandleResult2 {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }

    }
    checkNotNull(__typename) { StringDecoder.decode("") }
    var onUpiHandleAvailable: LocalizedDescriptionData? = null
    var onUpiHandleUnavailableError: AlertHolder? = null
    reader.rewind()
    if(possibleTypes(StringDecoder.decode("")).evaluate(customScalarAdapters.variables(), __typename)) {
      onUpiHandleAvailable = NestedObjectWrapperAdapter.fromJson(reader, customScalarAdapters)
    }

    reader.rewind()
    if(possibleTypes(StringDecoder.decode("")).evaluate(customScalarAdapters.variables(), __typename)) {
      onUpiHandleUnavailableError = NullableObjectWrapperAdapter3.fromJson(reader, customScalarAdapters)
    }

    return UpiHandleResult2(__typename, onUpiHandleAvailable, onUpiHandleUnavailableError)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpiHandleResult2,
  ) {
    writer.name(StringDecoder.decode(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    if(value.onUpiHandleAvailable != null) {
      NestedObjectWrapperAdapter.toJson(writer, customScalarAdapters, value.onUpiHandleAvailable)
    }

    if(value.onUpiHandleUnavailableError != null) {
      NullableObjectWrapperAdapter3.toJson(writer, customScalarAdapters, value.onUpiHandleUnavailableError)
    }

  }
}
