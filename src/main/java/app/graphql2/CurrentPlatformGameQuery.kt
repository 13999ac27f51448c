/*
 * Apollo query with no variables and no state: its id, its name and its root field name are
 * decoded strings, and responses go through OptionalObjectAdapter5 wrapped by obj(). The root
 * field selects ObjectSelections on QueryTypes, and because equals is not overridden, instances
 * compare by identity.
 */
package app.graphql2

import app.graphql.adapters.OptionalObjectAdapter5
import app.graphql.types.QueryTypes
import app.selections.ObjectSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class CurrentPlatformGameQuery : Query<CurrentPlatformGameData> {
  override fun id(): String = UserSummary.decodeString("")

  override fun name(): String = UserSummary.decodeString("")

  /**
   * error() throws IllegalStateException, so the query text is never returned.
   */
  override fun document(): String = error(UserSummary.decodeString(""))

  override fun rootField(): CompiledField =     CompiledField.Builder(
        name = UserSummary.decodeString(""),
        type = QueryTypes.type
    ).selections(ObjectSelections.objectSelections).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        }

  override fun adapter(): Adapter<CurrentPlatformGameData> = OptionalObjectAdapter5.obj()
}
