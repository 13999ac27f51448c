/*
 * Converts between JSON and AchievementsMarkReadData, which holds one required list of
 * MarkAchievementReadResult. fromJson takes the field named in RESPONSE_NAMES and parses each
 * element with ConditionalFieldsAdapter, buffering each element object. toJson writes that name
 * followed by the list, encoded with the same wrapped adapter.
 */
package app.graphql.adapters

import app.graphql2.AchievementsMarkReadData
import app.graphql2.MarkAchievementReadResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object ItemListAdapter3 : Adapter<AchievementsMarkReadData> {
  val RESPONSE_NAMES: List<String> = listOf(
    ListHolderAdapter2.unscramble("")
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AchievementsMarkReadData {
    var unlockedMarkAsRead: List<MarkAchievementReadResult>? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 ->
            unlockedMarkAsRead =
                ConditionalFieldsAdapter.obj(true).list().fromJson(reader,
                customScalarAdapters)
        else -> break
      }
    }
    // If the list field is absent, the !! throws NullPointerException instead of building an
    // object with no list.
    return AchievementsMarkReadData(
      ngpAchievement_unlockedMarkAsRead = unlockedMarkAsRead!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AchievementsMarkReadData
  ) {
    writer.name(ListHolderAdapter2.unscramble(""))
    // The adapter chain must match the one in fromJson, so that written JSON reads back to an
    // equal list.
    ConditionalFieldsAdapter.obj(true).list().toJson(writer, customScalarAdapters,
        value.ngpAchievement_unlockedMarkAsRead)
  }
}
