/*
 * Describes an Apollo GraphQL query with one string variable that yields
 * UpiHandleAvailabilityData. serializeVariables writes arg under one name, and the adapter from
 * NullableItemAdapter2.obj() reads the response. rootField builds the root field with
 * InterfaceSelections.interfaceSelections. Equality and hashing depend only on arg.
 */
package app.graphql2

import app.graphql.adapters.NullableItemAdapter2
import app.graphql.types.QueryTypes
import app.selections.InterfaceSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import java.io.IOException
import text.ToStringHelper

class StringArgQuery2(
  val arg: String,
) : Query<UpiHandleAvailabilityData> {
  override fun id(): String = UserSummary.decodeString("")

  override fun name(): String = UserSummary.decodeString("")

  /**
   * Always throws IllegalStateException, so only id() and name() give values.
   */
  override fun document(): String = throw IllegalStateException(UserSummary.decodeString(""))

  @Suppress("UNCHECKED_CAST")
  override fun adapter(): Adapter<UpiHandleAvailabilityData> = NullableItemAdapter2.obj()

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes the single variable name followed by arg through StringAdapter.
    writer.name(UserSummary.decodeString(""))
    StringAdapter.toJson(writer, customScalarAdapters, arg)
  }

  override fun rootField(): CompiledField = CompiledField.Builder(
        UserSummary.decodeString(""),
        QueryTypes.type
    ).selections(InterfaceSelections.interfaceSelections)
        .build()

  /**
   * Hands a decoded opening, arg and the closing ')' to ToStringHelper.appendAndClose.
   */
  override fun toString(): String = ToStringHelper.appendAndClose(StringBuilder(UserSummary.decodeString("")), arg, ')')

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StringArgQuery2) return false
    if (arg != other.arg) return false
    return true
  }

  override fun hashCode(): Int {
    // Gives the same value as the 31 * 0 + arg.hashCode() pattern used elsewhere, so equal arg
    // values hash alike.
    return arg.hashCode()
  }

  companion object {

  }
}
