/*
 * Maps an AchievementMessage2 to and from a JSON object with two fields, a required string and an
 * optional string. fromJson takes both in whatever order they arrive and builds the result at the
 * end. toJson always writes both names, so a null message comes out as an explicit JSON null.
 */
package app.graphql.adapters

import app.graphql2.AchievementMessage2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NullableStringPairAdapter : Adapter<AchievementMessage2> {
    init { ListHolderAdapter2.stamp = 1799 }
  val RESPONSE_NAMES: List<String> = listOf(ListHolderAdapter2.unscramble(""), ListHolderAdapter2.unscramble(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): app.graphql2.AchievementMessage2 {
    var achievementName: String? = null
    var message: String? = null

    while (true) {
      // selectName gives the position within RESPONSE_NAMES, so 0 is the first listed name and 1
      // the second; any other result ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If the first field is missing, achievementName is still null and the !! throws
    // NullPointerException here; a missing message simply stays null.
    return app.graphql2.AchievementMessage2(
      achievementName = achievementName!!,
      message = message
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: app.graphql2.AchievementMessage2) {
    writer.name(ListHolderAdapter2.unscramble(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)

    writer.name(ListHolderAdapter2.unscramble(""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
  }
}
