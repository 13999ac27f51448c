/*
 * Describes a mutation with two required strings, a page id and a cursor, written in that order as
 * named JSON values. ObjectWrapperAdapter5 reads the reply into RegisterPushConsentData. equals,
 * hashCode and toString cover both fields.
 */
package app.graphql2

import app.graphql.adapters.ObjectWrapperAdapter5
import app.graphql.types.BareObjectTypeFour
import app.selections.EmptySelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import text.ToStringHelper

class RegisterPushConsentMutation(
  val pageId: String,
  val cursor: String
) : Mutation<RegisterPushConsentData> {
  override fun id() = UserSummary.decodeString("")

  override fun document(): String = throw IllegalStateException(UserSummary.decodeString("").toString())

  override fun name(): String = UserSummary.decodeString("")

  override fun serializeVariables(writer: JsonWriter, adapterContext: CustomScalarAdapters) {
    writer.name(UserSummary.decodeString(""))
    StringAdapter.toJson(writer, adapterContext, pageId)
    writer.name(UserSummary.decodeString(""))
    StringAdapter.toJson(writer, adapterContext, cursor)
  }

  override fun adapter(): Adapter<RegisterPushConsentData> = ObjectWrapperAdapter5.obj()

  /**
   * The root field has the BareObjectTypeFour type and the selection set in EmptySelections.root.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = UserSummary.decodeString(""),
    type = BareObjectTypeFour.type
  ).selections(
    EmptySelections.root
  ).build()

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }

    if (other !is RegisterPushConsentMutation) {
      return false
    }

    if (pageId != other.pageId) return false

    if (cursor != other.cursor) return false

    return true
  }

  override fun hashCode(): Int {
    var result = pageId.hashCode()
    // Example: pageId "a" (hash 97) and cursor "b" (hash 98) give 97 × 31 + 98 = 3105.
    result = 31 * result + (cursor.hashCode())
    return result
  }

  /**
   * The builder already holds the label, pageId and the second label; appendAndClose adds the
   * cursor and ')'.
   */
  override fun toString(): String = ToStringHelper.appendAndClose(
    StringBuilder(UserSummary.decodeString("")).append(pageId).append(UserSummary.decodeString("")),
    cursor,
    ')'
  )
}
