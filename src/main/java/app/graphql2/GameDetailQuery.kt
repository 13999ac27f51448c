/*
 * Describes a query operation that takes a slot index and four image filters. It names the
 * operation and builds the root field the response is read through. It hands variable writing to
 * MetricsAdapter and gives instances value equality over all five inputs. document() throws
 * IllegalStateException, so id() and name() are the only strings it returns about the operation.
 */
package app.graphql2

import app.graphql.adapters.ItemListAdapter4
import app.graphql.adapters.MetricsAdapter
import app.graphql.types.ImageQueryInput
import app.graphql.types.QueryTypes
import app.selections.ListSelectionFields
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class GameDetailQuery(
  val slotIndex: Int,
  val primaryFilter: ImageQueryInput,
  val secondaryFilter: ImageQueryInput,
  val tertiaryFilter: ImageQueryInput,
  val quaternaryFilter: ImageQueryInput,
) : Query<GameListData> {
  override fun id(): String = UserSummary.decodeString("")

  override fun name(): String = UserSummary.decodeString("")

  override fun document(): String = error(UserSummary.decodeString(""))

  /**
   * The root field is typed with QueryTypes.type and carries the selection set from
   * ListSelectionFields, which the response is matched against.
   */
  override fun rootField(): CompiledField =     CompiledField.Builder(
        name = UserSummary.decodeString(""),
        type = QueryTypes.type
    ).selections(ListSelectionFields.listField).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The whole query object is passed, not single values, so MetricsAdapter.writeMetrics sets the
    // names and order of the written variables.
    MetricsAdapter.writeMetrics(writer, customScalarAdapters, this) }

  /**
   * obj() wraps ItemListAdapter4 as an object adapter that reads the response into GameListData.
   */
  override fun adapter(): Adapter<GameListData> = ItemListAdapter4.obj()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GameDetailQuery) return false
    if (this.slotIndex != other.slotIndex) return false
    if (this.primaryFilter != other.primaryFilter) return false
    if (this.secondaryFilter != other.secondaryFilter) return false
    if (this.tertiaryFilter != other.tertiaryFilter) return false
    if (this.quaternaryFilter != other.quaternaryFilter) return false
    return true
  }

  override fun hashCode(): Int {
    // Folds the five fields with factor 31, in the order equals compares them. For example,
    // slotIndex 2 with every filter hashing to 0 gives 2 × 31^4 = 1847042.
    var result = slotIndex.hashCode()
    result = 31 * result + primaryFilter.hashCode()
    result = 31 * result + secondaryFilter.hashCode()
    result = 31 * result + tertiaryFilter.hashCode()
    result = 31 * result + quaternaryFilter.hashCode()
    return result
  }

  override fun toString(): String = StringBuilder(UserSummary.decodeString("")).append(slotIndex).append(UserSummary.decodeString("")).append(primaryFilter).append(UserSummary.decodeString("")).append(secondaryFilter).append(UserSummary.decodeString("")).append(tertiaryFilter).append(UserSummary.decodeString("")).append(quaternaryFilter).append(')').toString()
}
