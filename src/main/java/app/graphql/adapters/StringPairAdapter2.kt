/*
 * Reads and writes an AchievementResult laid out as a required string followed by an optional one.
 * fromJson accepts the two fields in any order and builds the result once no listed name is left.
 * toJson writes both names in list order.
 */
package app.graphql.adapters

import app.graphql2.AchievementResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StringPairAdapter2 : Adapter<AchievementResult> {
    init { ListHolderAdapter2.stamp = 1799 }
  val RESPONSE_NAMES: List<String> = listOf(ListHolderAdapter2.unscramble(""), ListHolderAdapter2.unscramble(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementResult {
    var achievementName: String? = null
    var message: String? = null

    while (true) {
      // Index 0 is the required name and 1 the optional one; any other result from selectName ends
      // the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // An absent first field leaves achievementName null, and the !! throws NullPointerException.
    return AchievementResult(
      achievementName = achievementName!!,
      message = message
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AchievementResult) {
    writer.name(ListHolderAdapter2.unscramble(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)

    // The second name is written even when message is null, which gives an explicit JSON null
    // instead of leaving the key out.
    writer.name(ListHolderAdapter2.unscramble(""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
  }
}
