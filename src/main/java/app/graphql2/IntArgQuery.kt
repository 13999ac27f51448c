/*
 * Describes a GraphQL query for the Apollo client that takes a string and an integer variable and
 * yields LeaderboardData7. The client calls serializeVariables to write both values as named JSON
 * entries. It parses the response with the adapter from WrapperAdapter.obj(), and rootField uses
 * IntArgSelections.root to describe the selected fields. Two instances are equal when arg and
 * count both match, and hashCode combines the same two fields, so equal queries hash alike.
 */
package app.graphql2

import app.format.StringCodec
import app.graphql.adapters.WrapperAdapter
import app.graphql.types.QueryTypes
import app.selections.IntArgSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import java.io.IOException

class IntArgQuery(
  val arg: String,
  val count: Int,
) : Query<LeaderboardData7> {
  override fun id(): String = UserSummary.decodeString("")

  override fun name(): String = UserSummary.decodeString("")

  /**
   * Always throws IllegalStateException, so no query text can be got from this object; only id()
   * and name() return values.
   */
  override fun document(): String = throw IllegalStateException(UserSummary.decodeString(""))

  @Suppress("UNCHECKED_CAST")
  override fun adapter(): Adapter<LeaderboardData7> = WrapperAdapter.obj()

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes arg and then count, each after its own name; arg goes through StringAdapter and count
    // through IntAdapter.
    writer.name(UserSummary.decodeString(""))
    StringAdapter.toJson(writer, customScalarAdapters, arg)
    writer.name(UserSummary.decodeString(""))
    IntAdapter.toJson(writer, customScalarAdapters, count)
  }

  override fun rootField(): CompiledField = CompiledField.Builder(
        UserSummary.decodeString(""),
        QueryTypes.type
    ).selections(IntArgSelections.root)
        .build()

  /**
   * Builds the text from a decoded opening, arg and a second decoded piece, then hands count and
   * the closing ')' to StringCodec.appendValue.
   */
  override fun toString(): String = StringCodec.appendValue(
        StringBuilder(UserSummary.decodeString("")).append(arg).append(UserSummary.decodeString("")),
        count,
        ')'
    )

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is IntArgQuery) return false
    if (arg != other.arg) return false
    if (count != other.count) return false
    return true
  }

  override fun hashCode(): Int {
    var result = 0
    result = 31 * result + (arg.hashCode())
    // Example: arg "a" (hash 97) and count 5 give 31 * 97 + 5 = 3012.
    result = 31 * result + (count.hashCode())
    return result
  }

  companion object {

  }
}
