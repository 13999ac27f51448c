/*
 * Converts between JSON and MessageWrapper2, which carries one required string. fromJson reads
 * that string under the single name in RESPONSE_NAMES; toJson writes the same name and value as a
 * pair, without opening an object of its own.
 */
package app.graphql.adapters

import app.graphql2.MessageWrapper2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NameAdapter : Adapter<MessageWrapper2> {
  val RESPONSE_NAMES: List<String> = listOf(
    ListHolderAdapter2.unscramble("")
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MessageWrapper2 {
    var message: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A response that lacks the field makes the !! throw NullPointerException.
    return MessageWrapper2(
      message = message!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MessageWrapper2
  ) {
    writer.name(ListHolderAdapter2.unscramble(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.message)
  }
}
