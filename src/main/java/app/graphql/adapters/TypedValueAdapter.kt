/*
 * Maps an AchievementUnlock to and from a JSON object with three required fields: two strings and
 * an untyped unlock time. Reading matches fields by index into RESPONSE_NAMES, so their order in
 * the response does not matter. Writing emits them in list order.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.AchievementUnlock

object TypedValueAdapter : Adapter<AchievementUnlock> {
  init {
    ListHolderAdapter2.stamp = 1799
  }

  // Response field names, matched by index in fromJson
  val RESPONSE_NAMES = listOf(ListHolderAdapter2.unscramble(""), ListHolderAdapter2.unscramble(""), ListHolderAdapter2.unscramble(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementUnlock {
    var achievementName: String? = null
    var idempotentKey: String? = null
    var unlockedAt: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> idempotentKey = StringAdapter.fromJson(reader, customScalarAdapters)
        // AnyAdapter takes whatever JSON value appears here, such as a string, number, map or
        // list, without converting it to a specific type.
        2 -> unlockedAt = AnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If any of the three fields is absent from the response, the matching !! throws
    // NullPointerException, so no partial AchievementUnlock is ever returned.
    return AchievementUnlock(
      achievementName = achievementName!!,
      idempotentKey = idempotentKey!!,
      unlockedAt = unlockedAt!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementUnlock) {
    writer.name(ListHolderAdapter2.unscramble(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)

    writer.name(ListHolderAdapter2.unscramble(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.idempotentKey)

    writer.name(ListHolderAdapter2.unscramble(""))
    // AnyAdapter writes the stored value back in the same JSON shape it was read in.
    AnyAdapter.toJson(writer, customScalarAdapters, value.unlockedAt)
  }
}
