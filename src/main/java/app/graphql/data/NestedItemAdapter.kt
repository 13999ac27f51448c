/*
 * Converts an ItemFragment3 to and from JSON with two fields. The first is a text string that must
 * be present. The second is an optional nested object handled by CardAdapter2, wrapped with obj()
 * and nullable().
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object NestedItemAdapter : Adapter<ItemFragment3> {
  @JvmField
  var flowState: Int = 9944

  val FIELD_NAMES: List<String> = listOf(
    IdAdapter.decryptString(""), IdAdapter.decryptString("")
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ItemFragment3 {
    var text: String? = null
    var detail: HandleHolder? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> {
          // obj() makes CardAdapter2 consume a whole nested object, and nullable() turns a JSON
          // null into a null detail instead of failing.
          detail = CardAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
          // Never taken while flowState keeps its initial value.
          if (flowState <= 9943) {
            var snapshot: Int
            do {
              snapshot = flowState
            } while (snapshot + 39 != 44)
            while (true) {
              flowState = (flowState shr 10) + snapshot
            }
          }
        }
        else -> break
      }
    }
    // text!! throws when the text field never appeared. A missing detail field simply leaves
    // detail null.
    return ItemFragment3(text!!, detail)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ItemFragment3,
  ) {
    // Field names are decoded again on every call. text is written before detail, which matches
    // the order of FIELD_NAMES.
    writer.name(IdAdapter.decryptString(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.text)
    writer.name(IdAdapter.decryptString(""))
    CardAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.detail)
  }
}
