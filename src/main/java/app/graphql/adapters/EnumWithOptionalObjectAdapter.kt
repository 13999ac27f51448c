/*
 * Converts an ActionItem to and from GraphQL JSON. fromJson walks the object's fields by matching
 * each name against FIELD_NAMES and hands each value to its own reader. toJson writes the same two
 * fields back in a fixed order. The field names come from ListHolderAdapter2.unscramble, so they
 * depend on the stamp set in init.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql2.ActionItem
import app.graphql2.TokenValue
import app.graphql.types.Action

public object EnumWithOptionalObjectAdapter : Adapter<ActionItem> {
  // Set before the decoded field names below are built
  init {
    ListHolderAdapter2.stamp = 1799
  }

  /**
   * Position matters: selectName yields 0 for the first entry and 1 for the second, and the when
   * branches in fromJson map those indexes to action and localizedString.
   */
  public val FIELD_NAMES: List<String> = listOf(ListHolderAdapter2.unscramble(""), ListHolderAdapter2.unscramble(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActionItem {
    var action: Action? = null
    var localizedString: TokenValue? = null
    while (true) {
      // Any result other than 0 or 1 ends the loop, including the end of the object.
      when (reader.selectName(FIELD_NAMES)) {
        0 -> action = Action.Companion.fromValue(ReaderHelper.readString(reader, ListHolderAdapter2.unscramble(""), customScalarAdapters, ListHolderAdapter2.unscramble("")))
        // The value is read as a nested object. A JSON null, or a missing field, leaves
        // localizedString null.
        1 -> localizedString = NullableStringHolderAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }

    }
    // The action field is required: if it never appeared, action!! throws a NullPointerException.
    // localizedString may stay null.
    return ActionItem(action = action!!, localizedString = localizedString)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ActionItem,
  ) {
    writer.name(ListHolderAdapter2.unscramble(""))
    // The enum is written as its rawValue, which is the string that fromValue turns back into an
    // Action when reading.
    writer.value(value.action.rawValue)

    writer.name(ListHolderAdapter2.unscramble(""))
    // Through the nullable wrapper, a null localizedString is written as JSON null rather than
    // left out.
    NullableStringHolderAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.localizedString)
  }
}
