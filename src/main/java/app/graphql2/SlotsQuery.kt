/*
 * Describes a GraphQL query with no variables for the Apollo runtime: rootField() combines
 * QueryTypes with ListSelections.rootSelections, and adapter() reads the response with
 * ListValueAdapter. It overrides neither equals nor hashCode, so instances compare by identity.
 */
package app.graphql2

import app.graphql.adapters.ListValueAdapter
import app.graphql.types.QueryTypes
import app.selections.ListSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class SlotsQuery() : Query<NgpProgressData> {
  public override fun adapter(): Adapter<NgpProgressData> = ListValueAdapter.obj()

  /**
   * Throws instead of returning operation text.
   */
  public override fun document(): String =
      throw IllegalStateException(UserSummary.decodeString("").toString())

  public override fun id(): String = UserSummary.decodeString("")

  public override fun name(): String = UserSummary.decodeString("")

  public override fun rootField(): CompiledField = CompiledField.Builder(UserSummary.decodeString(""),
      QueryTypes.type).selections(ListSelections.rootSelections).build()

  /**
   * Writes nothing because the query takes no variables.
   */
  public override fun serializeVariables(writer: JsonWriter, adapters: CustomScalarAdapters): Unit {
  }

  companion object
}
