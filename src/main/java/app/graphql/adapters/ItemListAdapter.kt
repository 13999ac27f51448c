/*
 * Maps a JSON object holding one array field to AchievementsData, reading and writing each array
 * element as an AchievementWrapper through NamedObjectAdapter. The adapter chain obj(true).list()
 * is built again on each call in both directions, and the single name in RESPONSE_NAMES decides
 * which field is read.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import app.graphql2.AchievementWrapper
import app.graphql2.AchievementsData

@StabilityInferred(parameters = 0)
object ItemListAdapter: Adapter<AchievementsData> {
  init {
    ListHolderAdapter2.stamp = 1799
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementsData {
    var items: List<AchievementWrapper>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers each element before NamedObjectAdapter reads it, which lets that
        // adapter rewind within the element; list() walks the JSON array element by element.
        0 -> items = NamedObjectAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If the field never appears, items stays null and !! throws NullPointerException.
    return AchievementsData(
      ngpAchievements = items!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementsData) {
    writer.name(ListHolderAdapter2.unscramble(""))
    NamedObjectAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.ngpAchievements)
  }

  val RESPONSE_NAMES = listOf(
    ListHolderAdapter2.unscramble("")
  )

  val STABILITY_FLAGS: Int = 8
}
