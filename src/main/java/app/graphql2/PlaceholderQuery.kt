/*
 * Describes an Apollo query that takes no arguments. rootField builds the root field from
 * QueryTypes.type and UserSelections3, and adapter parses the reply into
 * NgpLoginConfigurationQuery.Data through LoginConfigurationQueryDataAdapter.
 */
package app.graphql2

import app.graphql.adapters.LoginConfigurationQueryDataAdapter
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import app.graphql.types.QueryTypes
import app.selections.UserSelections3
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * This is a plain class, not a data class, so equals and hashCode come from Any and two instances
 * are equal only if they are the same object.
 */
public class PlaceholderQuery() : Query<NgpLoginConfigurationQuery.Data> {
  override fun id(): String = UserSummary.decodeString("")

  override fun name(): String = UserSummary.decodeString("")

  override fun document(): String = throw IllegalStateException(UserSummary.decodeString(""))

  override fun rootField(): CompiledField {
    val _type = QueryTypes.type
    val _fieldName = UserSummary.decodeString("")
    return CompiledField.Builder(name = _fieldName, type = _type).selections(UserSelections3.selections).build()
  }

  /**
   * Left empty because the query has no variables, so no name/value pairs are written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<NgpLoginConfigurationQuery.Data> = LoginConfigurationQueryDataAdapter.obj()

  companion object
}
