/*
 * Describes an Apollo query keyed by a required player id, an optional request id and two
 * OptionalFieldsFive time bounds, returning PlayerQueryData. The compiled root uses
 * QueryTypes.type with QuerySelections.selections. Responses go through NullableWrapperAdapter2,
 * and variable writing is handed to BaseScalarAdapter along with the whole query object. Equality
 * covers all four fields.
 */
package app.graphql2

import app.format.StringHashCodec
import app.graphql.adapters.BaseScalarAdapter
import app.graphql.adapters.NullableWrapperAdapter2
import app.graphql.types.OptionalFieldsFive
import app.graphql.types.QueryTypes
import app.graphql.selections.QuerySelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class PlayerQuery(
  val requestId: String?,
  val playerId: String,
  val startTime: OptionalFieldsFive,
  val endTime: OptionalFieldsFive
) : Query<PlayerQueryData> {
  override fun id(): String = UserSummary.decodeString("")

  override fun name(): String = UserSummary.decodeString("")

  /**
   * Throws IllegalStateException on every call, so callers get no document text.
   */
  override fun document(): String = error(UserSummary.decodeString(""))

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = UserSummary.decodeString(""),
    type = QueryTypes.type
  ).selections(QuerySelections.selections).build()

  override fun adapter(): Adapter<PlayerQueryData> = NullableWrapperAdapter2.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Passes this query itself, so BaseScalarAdapter decides which fields get written and in what
    // order.
    BaseScalarAdapter.writeScalarFields(writer, customScalarAdapters, this)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PlayerQuery) return false

    if (requestId != other.requestId) return false
    if (playerId != other.playerId) return false
    if (startTime != other.startTime) return false
    if (endTime != other.endTime) return false

    return true
  }

  override fun hashCode(): Int {
    // Starts from 10 * 31 = 310; with a null requestId the next step gives 310 * 961 = 297910
    // before playerId is mixed in.
    var result = 10.hashCode() * 31
    // 961 = 31 * 31 skips a slot that is always null.
    result = (result + (requestId?.hashCode() ?: 0)) * 961
    result = StringHashCodec.hashCombine(playerId, result, 31)
    // The time bounds enter last: startTime is added and the sum multiplied by 31, then endTime is
    // added with no further multiplication.
    result = (startTime.hashCode() + result) * 31
    return endTime.hashCode() + result
  }

  override fun toString(): String = StringBuilder(UserSummary.decodeString("")).append(requestId)
    .append(UserSummary.decodeString("")).append(playerId).append(UserSummary.decodeString(""))
    .append(startTime).append(UserSummary.decodeString("")).append(endTime).append(')').toString()
}
