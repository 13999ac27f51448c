/*
 * Describes a paged Apollo query that takes a page id and page number and returns
 * LeaderboardOccurrenceData. It writes both variables to JSON, supplies the response adapter and
 * the compiled root field with its selections, and compares and hashes by the two variables.
 */
package app.graphql2

import app.graphql.adapters.NullableObjectWrapperAdapter2
import app.graphql.selections.PageQuery2Selections
import app.graphql.types.QueryTypes
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class PageQuery2(
  val pageId: String,
  val pageNumber: Int,
) : Query<LeaderboardOccurrenceData> {
  override fun id(): String = UserSummary.decodeString("")

  /**
   * Always throws IllegalStateException, so any caller that asks this query for its document text
   * fails.
   */
  override fun document(): String = throw IllegalStateException(UserSummary.decodeString(""))

  override fun name(): String = UserSummary.decodeString("")

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    // Each variable is written as a name followed by its value, pageId as a string first and then
    // pageNumber as an int.
    writer.name(UserSummary.decodeString(""))
    StringAdapter.toJson(writer, customScalarAdapters, this.pageId)
    writer.name(UserSummary.decodeString(""))
    IntAdapter.toJson(writer, customScalarAdapters, this.pageNumber)
  }

  /**
   * Apollo's obj() wraps the shared adapter so the response data is read as an object.
   */
  override fun adapter(): Adapter<LeaderboardOccurrenceData> = NullableObjectWrapperAdapter2.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = UserSummary.decodeString(""),
    type = QueryTypes.type
    ).selections(PageQuery2Selections.root).build()

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is PageQuery2) {
      return false
    }
    if (pageId != other.pageId) {
      return false
    }
    if (pageNumber != other.pageNumber) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = pageId.hashCode()
    // An Int hashes to itself, so pageNumber 2 gives 31 times the pageId hash plus 2.
    result = 31 * result + pageNumber.hashCode()
    return result
  }

  /**
   * The labels are decoded on every call here instead of being held in a companion.
   */
  override fun toString(): String = UserSummary.decodeString("") + this.pageId + UserSummary.decodeString("") + this.pageNumber + ")"

  companion object
}
