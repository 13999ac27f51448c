/*
 * Describes a query with an optional page size, two image filters and a sort holder. It hands
 * variable writing to DataFieldsAdapter and reads the reply into MenuPageData through
 * NullableObjectAdapter. As a data class its equals compares all four properties, while hashCode
 * and toString are written out here.
 */
package app.graphql2

import app.graphql.adapters.NullableObjectAdapter
import app.graphql.adapters.DataFieldsAdapter
import app.graphql.types.ImageQueryInput
import app.graphql.types.QueryTypes
import app.graphql.types.SingleArgHolder
import app.selections.NodeSelections2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import java.io.IOException

public data class MenuPageQuery(
  public val pageSize: Int?,
  public val firstFilter: ImageQueryInput,
  public val secondFilter: ImageQueryInput,
  public val sortOrder: SingleArgHolder
) : Query<MenuPageData> {
  public override fun adapter(): Adapter<MenuPageData> = NullableObjectAdapter.obj()

  public override fun document(): String = throw IllegalStateException(
    UserSummary.decodeString("").toString()
  )

  public override fun id(): String = UserSummary.decodeString("")

  public override fun name(): String = UserSummary.decodeString("")

  public override fun rootField(): CompiledField {
    val type: ObjectType = QueryTypes.type
    val fieldName = UserSummary.decodeString("")
    return CompiledField.Builder(fieldName, type).selections(NodeSelections2.selections).build()
  }

  @Throws(IOException::class)
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The whole query goes to DataFieldsAdapter.writeFields, so that method sets the names and
    // order of the written variables.
    DataFieldsAdapter.writeFields(writer, customScalarAdapters, this)
  }

  // The slot after pageSize is always empty and hashes to 0, hence the factor 31 * 31.
  public override fun hashCode(): Int {
    // Example: pageSize 1 with every other hash 0 gives 961, then 29791, then 923521. A null
    // pageSize counts as 0.
    val pageSizeHash = pageSize?.hashCode() ?: 0
    val afterPageSize = pageSizeHash * 961
    val afterFirstFilter = (firstFilter.hashCode() + afterPageSize) * 31
    val afterSecondFilter = (secondFilter.hashCode() + afterFirstFilter) * 31
    return sortOrder.hashCode() + afterSecondFilter
  }

  /**
   * A null pageSize prints as "null".
   */
  public override fun toString(): String = StringBuilder(UserSummary.decodeString("")).append(pageSize)
    .append(UserSummary.decodeString("")).append(firstFilter)
    .append(UserSummary.decodeString("")).append(secondFilter)
    .append(UserSummary.decodeString("")).append(sortOrder).append(')').toString()

  public companion object
}
