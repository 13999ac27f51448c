/*
 * Reads and writes AlertWrapper2, made of a required type name and an optional alert object
 * decoded by AlertAdapter3. On input the two fields may come in any order. On output the type name
 * is written first, then the alert.
 */
package app.graphql.adapters

import app.graphql2.AlertFragment
import app.graphql2.AlertWrapper2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object NamedRefHolderAdapter : Adapter<AlertWrapper2> {
  init {
    ListHolderAdapter2.stamp = 1799
  }

  private val RESPONSE_NAMES: List<String> = listOf(ListHolderAdapter2.unscramble(""),
      ListHolderAdapter2.unscramble(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AlertWrapper2 {
    var typename: String? = null
    var alert: AlertFragment? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers the nested object before AlertAdapter3 reads it. nullable() turns a
        // JSON null into a null alert.
        1 -> alert = AlertAdapter3.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // The type name must have been read, or !! throws NullPointerException. A missing alert simply
    // stays null.
    return AlertWrapper2(
      typename = typename!!,
      alert = alert
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AlertWrapper2,
  ) {
    writer.name(ListHolderAdapter2.unscramble(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    writer.name(ListHolderAdapter2.unscramble(""))
    AlertAdapter3.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.alert)
  }
}
