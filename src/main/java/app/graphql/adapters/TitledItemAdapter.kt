/*
 * Converts UserDescriptionData, holding a required user id, a required typename and an optional
 * localized description, to and from JSON. fromJson accepts the three listed names in any order,
 * then checks the two required ones before building the result. writeFields emits all three in
 * NAMES order and writes a JSON null when the description is absent.
 */
package app.graphql.adapters

import app.graphql2.StringValue
import app.graphql2.UserDescriptionData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object TitledItemAdapter : Adapter<UserDescriptionData> {
  val NAMES: List<String> = listOf(ListHolderAdapter2.unscramble(""), ListHolderAdapter2.unscramble(""), ListHolderAdapter2.unscramble(""))
  @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN") const val FLAGS = 8

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserDescriptionData {
    var userId: String? = null
    var typename: String? = null
    var localizedDescription: StringValue? = null
    while (true) {
      when (reader.selectName(NAMES)) {
        0 -> userId = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // The description is a nested object that OptionalStringAdapter3 reads through obj()
        // without buffering. A JSON null is allowed and leaves the description null.
        2 -> localizedDescription = OptionalStringAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> {
          // userId is checked before typename, so when both are missing the NullPointerException
          // comes from userId.
          @Suppress("NAME_SHADOWING") val userId = userId!!
          @Suppress("NAME_SHADOWING") val typename = typename!!
          return UserDescriptionData(userId = userId, typename = typename, localizedDescription =
              localizedDescription)
        }
      }
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserDescriptionData) {
    writeFields(writer, customScalarAdapters, value)
  }

  /**
   * Only name/value pairs are written; opening and closing the object is left to the caller.
   */
  fun writeFields(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserDescriptionData) {
    writer.name(ListHolderAdapter2.unscramble(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.userId)
    writer.name(ListHolderAdapter2.unscramble(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    writer.name(ListHolderAdapter2.unscramble(""))
    OptionalStringAdapter3.obj().nullable().toJson(writer, customScalarAdapters,
        value.localizedDescription)
  }
}
