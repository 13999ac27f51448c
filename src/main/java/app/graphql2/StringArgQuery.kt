/*
 * Apollo query taking one string variable: it writes that variable to JSON, parses responses into
 * LeaderboardData6 through a wrapped adapter, and describes its root field with a fixed selection
 * set. Its id, name and error text are decoded on every call rather than stored, and equality
 * depends only on the variable.
 */
package app.graphql2

import app.graphql.adapters.OptionalNestedAdapter3
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.selections.UnionFragmentFields
import text.ToStringHelper
import app.graphql.types.QueryTypes

class StringArgQuery(
  val valueVar: String
) : Query<LeaderboardData6> {
  /**
   * Writes the variable's name key and then its value, in that order, because a JsonWriter needs a
   * name before each value inside an object.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name(UserSummary.decodeString(""))
    StringAdapter.toJson(writer, customScalarAdapters, valueVar)
  }

  @Suppress("UNCHECKED_CAST")
  override fun adapter(): Adapter<LeaderboardData6> = OptionalNestedAdapter3.obj()

  override fun rootField(): CompiledField {
    val type = QueryTypes.type
    val name = UserSummary.decodeString("")
    return CompiledField.Builder(name, type).selections(UnionFragmentFields.unionFieldWithFragments).build()
  }

  override fun id(): String = UserSummary.decodeString("")

  /**
   * Always throws IllegalStateException through error, so this query supplies no document text.
   */
  override fun document(): String = error(UserSummary.decodeString(""))

  override fun name(): String = UserSummary.decodeString("")

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StringArgQuery) return false
    if (valueVar != other.valueVar) return false
    return true
  }

  override fun hashCode(): Int {
    var result = 0
    result = 31 * result + valueVar.hashCode()
    return result
  }

  override fun toString(): String {
    val sb = StringBuilder(UserSummary.decodeString(""))
    return ToStringHelper.appendAndClose(sb, valueVar, ')')
  }


  companion object
}
