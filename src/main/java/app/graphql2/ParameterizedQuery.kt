/*
 * Describes one Apollo query with three arguments. Apollo reads id, name and rootField to build
 * the request, and rootField supplies the shared PageSelections field tree. serializeVariables
 * writes the arguments as JSON, and adapter turns the response into PreviousOccurrenceData.
 * equals, hashCode and toString are written out by hand over the same three fields, so two queries
 * with equal arguments compare and hash alike.
 */
package app.graphql2

import app.graphql.adapters.SingleNodeAdapter
import app.graphql.types.QueryTypes
import app.selections.PageSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

public data class ParameterizedQuery(
  public val stringArg: String,
  public val intArg: Int?,
  public val optionalStringArg: String?
) : Query<PreviousOccurrenceData> {
  override fun id(): String = UserSummary.decodeString("")

  override fun name(): String = UserSummary.decodeString("")

  /**
   * This never returns a document text: every call throws IllegalStateException with a decoded
   * message.
   */
  public override fun document(): String = throw IllegalStateException(UserSummary.decodeString(""))

  override fun rootField(): CompiledField {
    val _type = QueryTypes.type
    val _fieldName = UserSummary.decodeString("")
    return CompiledField.Builder(name = _fieldName, type = _type).selections(PageSelections.selections).build()
  }

  /**
   * Writes three name/value pairs in a fixed order. stringArg is non-null and goes through
   * StringAdapter, while the nullable adapters write JSON null when intArg or optionalStringArg is
   * null.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name(UserSummary.decodeString(""))
    StringAdapter.toJson(writer, customScalarAdapters, stringArg)
    writer.name(UserSummary.decodeString(""))
    NullableIntAdapter.toJson(writer, customScalarAdapters, intArg)
    writer.name(UserSummary.decodeString(""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, optionalStringArg)
  }

  /**
   * obj() wraps SingleNodeAdapter as an object adapter, so the response is read as a JSON object
   * into PreviousOccurrenceData.
   */
  override fun adapter(): Adapter<PreviousOccurrenceData> = SingleNodeAdapter.obj()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ParameterizedQuery) return false
    if (stringArg != other.stringArg) return false
    if (intArg != other.intArg) return false
    if (optionalStringArg != other.optionalStringArg) return false
    return true
  }

  override fun hashCode(): Int {
    var _hash: Int = stringArg.hashCode()
    // Kotlin's nullable hashCode gives 0 for null, and an Int hashes to its own value. With
    // stringArg hash h, intArg 5 and optionalStringArg null, the result is (h*31+5)*31+0.
    _hash = _hash * 31 + intArg.hashCode()
    _hash = _hash * 31 + optionalStringArg.hashCode()
    return _hash
  }

  /**
   * Each decoded label comes before its field, and a null argument appends as "null". The closing
   * parenthesis ends the text.
   */
  override fun toString(): String = buildString {
    append(UserSummary.decodeString(""))
    append(stringArg)
    append(UserSummary.decodeString(""))
    append(intArg)
    append(UserSummary.decodeString(""))
    append(optionalStringArg)
    append(')')
  }

  public companion object
}
