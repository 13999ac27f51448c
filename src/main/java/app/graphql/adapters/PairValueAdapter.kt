/*
 * Reads and writes NextAvailableHandle, a string handle and an integer nextAvailableAfterMillis,
 * both required. fromJson collects them by name index in any order. It fails if either is absent
 * after the loop, and toJson writes both back in the same order.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.NextAvailableHandle

object PairValueAdapter : Adapter<NextAvailableHandle> {
  init {
    ListHolderAdapter2.stamp = 1799
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NextAvailableHandle {
    var handle: String? = null
    var nextAvailableAfterMillis: Int? = null
    while(true) {
      when(reader.selectName(FIELD_NAMES)) {
        // Either name may come first, because each index sets only its own variable.
        0 -> handle = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> nextAvailableAfterMillis = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // For example, an object holding only the handle ends the loop with nextAvailableAfterMillis
    // still null, and the !! then throws NullPointerException.
    return NextAvailableHandle(
        handle = handle!!,
        nextAvailableAfterMillis = nextAvailableAfterMillis!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NextAvailableHandle) {
    writeValue(writer, customScalarAdapters, value)
  }

  /**
   * Both pairs are always written, so the output can be read back by fromJson.
   */
  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NextAvailableHandle) {
    writer.name(ListHolderAdapter2.unscramble(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.handle)
    writer.name(ListHolderAdapter2.unscramble(""))
    IntAdapter.toJson(writer, customScalarAdapters, value.nextAvailableAfterMillis)
  }

  /**
   * Position 0 maps to handle and position 1 to nextAvailableAfterMillis, both in fromJson and in
   * the write order.
   */
  val FIELD_NAMES: List<String> = listOf(ListHolderAdapter2.unscramble(""), ListHolderAdapter2.unscramble(""))
}
