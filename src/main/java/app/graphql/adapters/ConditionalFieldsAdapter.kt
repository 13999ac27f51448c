/*
 * Reads and writes MarkAchievementReadResult, a result whose shape depends on its runtime type
 * name. fromJson first scans for the type name and requires it. It then rewinds the reader to the
 * start of the same object once per fragment and hands the whole object to TripleFieldAdapter,
 * NullableStringPairAdapter or StringPairAdapter. Each of these runs only when
 * possibleTypes(...).evaluate accepts the type name under the current variables, so an unmatched
 * fragment stays null. toJson writes the type name first, then passes each non-null fragment to
 * its adapter on the same writer, without opening a new object here.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import app.graphql2.MarkAchievementReadResult

object ConditionalFieldsAdapter : Adapter<MarkAchievementReadResult> {
  /**
   * Runs once, when the object is first used, and writes the shared ListHolderAdapter2.stamp with
   * the same value the other adapters set.
   */
  init {
    ListHolderAdapter2.stamp = 1799
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarkAchievementReadResult {
    var __typename: String? = null
    while(true) {
      // selectName gives the index of the next listed name; any other result breaks the loop, and
      // since only one name is listed, the scan reads nothing but the type name.
      when(reader.selectName(FIELD_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing type name fails here with IllegalStateException, before any fragment adapter
    // touches the reader.
    checkNotNull(__typename) { ListHolderAdapter2.unscramble("") }
    // Each fragment is read only when the type name is one of its possible types.
    reader.rewind()
    val markAsReadSuccess = if (possibleTypes(ListHolderAdapter2.unscramble("")).evaluate(customScalarAdapters.variables(), __typename)) TripleFieldAdapter.fromJson(reader, customScalarAdapters) else null
    // Rewinding again before each later fragment matters, because without it the next adapter
    // would start where the previous one stopped and miss fields.
    reader.rewind()
    val unknownAchievementError = if (possibleTypes(ListHolderAdapter2.unscramble("")).evaluate(customScalarAdapters.variables(), __typename)) NullableStringPairAdapter.fromJson(reader, customScalarAdapters) else null
    reader.rewind()
    val achievementLockedError_AchievementMessage = if (possibleTypes(ListHolderAdapter2.unscramble("")).evaluate(customScalarAdapters.variables(), __typename)) StringPairAdapter.fromJson(reader, customScalarAdapters) else null
    // A type name that matches none of the three conditions yields a result holding only the type
    // name, with all three fragments null.
    return MarkAchievementReadResult(
        typename = __typename,
        markAsReadSuccess = markAsReadSuccess,
        unknownAchievementError = unknownAchievementError,
        achievementLockedError = achievementLockedError_AchievementMessage
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MarkAchievementReadResult) {
    writeValue(writer, customScalarAdapters, value)
  }

  /**
   * Writes name/value pairs only, so the caller must already have opened the enclosing object; a
   * null fragment adds no fields at all.
   */
  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MarkAchievementReadResult) {
    writer.name(ListHolderAdapter2.unscramble(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    if (value.markAsReadSuccess != null) {
      TripleFieldAdapter.writeValue(writer, customScalarAdapters, value.markAsReadSuccess!!)
    }
    if (value.unknownAchievementError != null) {
      NullableStringPairAdapter.toJson(writer, customScalarAdapters, value.unknownAchievementError!!)
    }
    if (value.achievementLockedError != null) {
      StringPairAdapter.toJson(writer, customScalarAdapters, value.achievementLockedError!!)
    }
  }

  val FIELD_NAMES: List<String> = listOf(ListHolderAdapter2.unscramble(""))
}
