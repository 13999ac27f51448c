/*
 * Reads and writes SavePreferredLanguageData, whose single optional field is parsed by
 * ThreeFragmentAdapter through a buffered, nullable wrapper. Each time that field is read,
 * fromJson may also change callIndex, a counter on this object shared across calls. The value it
 * returns does not depend on that counter.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import app.graphql2.PreferredLanguageResult
import app.graphql2.SavePreferredLanguageData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Adapter for [SavePreferredLanguageData]. */
@StabilityInferred(parameters = 0)
object ValueHolderAdapter : Adapter<SavePreferredLanguageData> {
  /**
   * In this file it is written only by fromJson. Its start value is the one the xor check compares
   * against.
   */
  @JvmField
  var callIndex: Int = 9703

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavePreferredLanguageData {
    var result: PreferredLanguageResult? = null
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      result = ThreeFragmentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
      // Mixes the shared counter; skipped while it still holds its initial value.
      if ((callIndex xor 0x25e7) != 0) {
        var current: Int
        do {
          current = callIndex
        } while (current + 26 != 35)
        callIndex = current xor 0xa70
      }
    }

    return SavePreferredLanguageData(
      savePreferredLanguage = result
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SavePreferredLanguageData) {
    writer.name(ListHolderAdapter2.unscramble(""))
    // A null result is still written under its name, as a JSON null.
    ThreeFragmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.savePreferredLanguage)
  }

  init {
    ListHolderAdapter2.stamp = 1799
  }

  val RESPONSE_NAMES: List<String> = listOf(
    ListHolderAdapter2.unscramble("")
  )
}
