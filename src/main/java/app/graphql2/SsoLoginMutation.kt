/*
 * Describes a GraphQL mutation with a required userId, an optional note and a fixed
 * EnumSchemaTypeB.DEFAULT argument, for the Apollo runtime. serializeVariables writes three
 * variables in order, rootField() builds on BareObjectTypeFour with ItemSelections, and adapter()
 * reads the response with NullableNodeWrapperAdapter. equals compares userId and note only; the
 * constant DEFAULT enters hashCode and toString.
 */
package app.graphql2

import app.graphql.adapters.NullableNodeWrapperAdapter
import app.graphql.types.BareObjectTypeFour
import app.graphql.types.EnumSchemaTypeB
import app.selections.ItemSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import text.ToStringHelper

class SsoLoginMutation(public val userId: String, public val note: String?) : Mutation<SsoLoginData> {
  public override fun adapter(): Adapter<SsoLoginData> = NullableNodeWrapperAdapter.obj()

  public override fun document(): String =
      throw IllegalStateException(UserSummary.decodeString("").toString())

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    else if (other !is SsoLoginMutation) return false

    if (userId != other.userId) return false

    if (note != other.note) return false

    return true
  }

  public override fun hashCode(): Int =
      (EnumSchemaTypeB.DEFAULT.hashCode() + userId.hashCode() * 31) * 31 + (note?.hashCode() ?: 0)

  public override fun id(): String = UserSummary.decodeString("")

  public override fun name(): String = UserSummary.decodeString("")

  public override fun rootField(): CompiledField = CompiledField.Builder(UserSummary.decodeString(""),
      BareObjectTypeFour.type).selections(ItemSelections.selections).build()

  public override fun serializeVariables(writer: JsonWriter, adapters: CustomScalarAdapters): Unit {
    writer.name(UserSummary.decodeString(""))
    // userId is non-null, so the plain StringAdapter is used; note below goes through
    // NullableStringAdapter, so a null note is written as JSON null.
    StringAdapter.toJson(writer, adapters, userId)
    writer.name(UserSummary.decodeString(""))
    // The fixed enum variable is written as its raw value
    writer.value(UserSummary.decodeString(""))
    writer.name(UserSummary.decodeString(""))
    NullableStringAdapter.toJson(writer, adapters, note)
  }

  public override fun toString(): String = ToStringHelper.appendAndClose(
      StringBuilder(UserSummary.decodeString("")).append(userId)
          .append(UserSummary.decodeString("")).append(EnumSchemaTypeB.DEFAULT)
          .append(UserSummary.decodeString("")), note, ')')

  companion object
}
