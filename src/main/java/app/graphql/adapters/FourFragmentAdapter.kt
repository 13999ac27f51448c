package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.UpiHandleResult

@StabilityInferred(parameters = 0)
internal class FourFragmentAdapter : Adapter<UpiHandleResult> {
  internal companion object {
    init {
      // set before the strings below are unscrambled
      ListHolderAdapter2.stamp = 1799
    }

    val instance: FourFragmentAdapter = FourFragmentAdapter()

    val responseNames: List<String> = listOf(ListHolderAdapter2.unscramble(""))

    const val bitmask: Int = 8
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : UpiHandleResult {
    var typename: String? = null

    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    checkNotNull(typename) { ListHolderAdapter2.unscramble("") }

    reader.rewind()
    val optionalNode = if (
          possibleTypes(
                  ListHolderAdapter2.unscramble("")
        ).evaluate(customScalarAdapters.variables(), typename)
    ) {
        OptionalNodeAdapter.instance.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    reader.rewind()
    val namedRefHolder = if (
          possibleTypes(
                  ListHolderAdapter2.unscramble("")
        ).evaluate(customScalarAdapters.variables(), typename)
    ) {
        NamedRefHolderAdapter.instance.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    reader.rewind()
    val namedObject = if (
          possibleTypes(
                  ListHolderAdapter2.unscramble("")
        ).evaluate(customScalarAdapters.variables(), typename)
    ) {
        NamedObjectAdapter2.instance.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    reader.rewind()
    val namedValue = if (
          possibleTypes(
                  ListHolderAdapter2.unscramble("")
        ).evaluate(customScalarAdapters.variables(), typename)
    ) {
        NamedValueAdapter3.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    return UpiHandleResult(
      typename = typename!!,
      optionalNode = optionalNode,
      namedRefHolder = namedRefHolder,
      namedObject = namedObject,
      namedValue = namedValue
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpiHandleResult) {
    writeValue(writer, customScalarAdapters, value)

  }

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpiHandleResult) {
    writer.name(ListHolderAdapter2.unscramble(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      if (value.optionalNode != null) {
        OptionalNodeAdapter.instance.writeValue(writer, customScalarAdapters, value.optionalNode)
      }

      if (value.namedRefHolder != null) {
        NamedRefHolderAdapter.instance.writeValue(writer, customScalarAdapters, value.namedRefHolder)
      }

      if (value.namedObject != null) {
        NamedObjectAdapter2.instance.writeValue(writer, customScalarAdapters, value.namedObject)
      }

      if (value.namedValue != null) {
        NamedValueAdapter3.toJson(writer, customScalarAdapters, value.namedValue)
      }
  }




}
