/*
 * Converts an AchievementStatusRef to and from JSON. The type name is read here, and NodeAdapter2
 * parses the achievement status from the same JSON object after a rewind.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LinkedItemAdapter2 : Adapter<AchievementStatusRef> {
  val FIELD_NAMES: List<String> = listOf(
    IdAdapter.decryptString("")
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AchievementStatusRef {
    var typename: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Throws IllegalStateException, with a decoded message, when no type name was read.
    check(typename != null) {
      IdAdapter.decryptString("")
    }
    // rewind returns the reader to the start of the object. NodeAdapter2 then sees every field
    // again, including the one this loop consumed.
    reader.rewind()
    val achievementStatus = NodeAdapter2.fromJson(reader, customScalarAdapters)
    return AchievementStatusRef(typename, achievementStatus)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AchievementStatusRef,
  ) {
    writer.name(IdAdapter.decryptString(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // NodeAdapter2 writes its fields into the same object right after the type name, which mirrors
    // how fromJson reads both parts from one object.
    NodeAdapter2.toJson(writer, customScalarAdapters, value.achievementStatus)
  }
}
