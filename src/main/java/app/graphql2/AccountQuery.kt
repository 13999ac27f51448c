/*
 * Apollo query that holds no state: its id, its name and the single variable it writes are fixed
 * decoded strings, and responses are parsed by NullableObjectAdapter2 wrapped by obj(). Because
 * instances carry nothing, equals treats all of them as the same query.
 */
package app.graphql2

import app.graphql.adapters.NullableObjectAdapter2
import app.graphql.selections.NoArgsQuerySelections
import app.graphql.types.EnumSchemaTypeB
import app.graphql.types.QueryTypes
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class AccountQuery() : Query<AccountData> {
  override fun id(): String = UserSummary.decodeString("")

  /**
   * Always throws IllegalStateException, so any path that asks this query for its text fails.
   */
  override fun document(): String = throw IllegalStateException(UserSummary.decodeString(""))

  override fun name(): String = UserSummary.decodeString("")

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    // The written pair is constant and does not depend on this instance.
    writer.name(UserSummary.decodeString(""))
    writer.value(UserSummary.decodeString(""))
  }

  override fun adapter(): Adapter<AccountData> = NullableObjectAdapter2.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = UserSummary.decodeString(""),
    type = QueryTypes.type
    ).selections(NoArgsQuerySelections.root).build()

  override fun equals(other: Any?): Boolean = other is AccountQuery

  /**
   * This hash stays constant within a run, which keeps it consistent with equals, since equals
   * holds for any two AccountQuery instances.
   */
  override fun hashCode(): Int = EnumSchemaTypeB.SELECTED.hashCode()

  override fun toString(): String = UserSummary.decodeString("") + EnumSchemaTypeB.SELECTED + ")"

  companion object
}
