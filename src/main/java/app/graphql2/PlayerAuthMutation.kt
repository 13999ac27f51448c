/*
 * Describes an Apollo mutation with three optional string variables that returns CheckAccessData.
 * rootField builds the compiled root from a decoded name, BareObjectTypeFour.type and the
 * selections in ArgumentedQuerySelections. adapter parses the response through
 * OptionalWrapperAdapter, and serializeVariables writes the three variables as name/value pairs.
 * The operation id, name and variable keys all come from UserSummary.decodeString.
 */
package app.graphql2

import app.graphql.adapters.OptionalWrapperAdapter
import app.graphql.types.BareObjectTypeFour
import app.selections.ArgumentedQuerySelections
import text.ToStringHelper
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class PlayerAuthMutation(
  val userId: String?,
  val sessionToken: String?,
  val locale: String?
) : Mutation<CheckAccessData> {
  override fun id(): String = UserSummary.decodeString("")

  override fun name(): String = UserSummary.decodeString("")

  /**
   * Always throws IllegalStateException carrying a decoded message, so no document text is ever
   * returned.
   */
  override fun document(): String = error(UserSummary.decodeString(""))

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = UserSummary.decodeString(""),
    type = BareObjectTypeFour.type
  ).selections(ArgumentedQuerySelections.rootSelections).build()

  override fun adapter(): Adapter<CheckAccessData> = OptionalWrapperAdapter.obj()

  /**
   * Writes userId, sessionToken and locale in that order, each under its own decoded key;
   * NullableStringAdapter writes JSON null for an absent value rather than skipping the key.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name(UserSummary.decodeString(""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, userId)
    writer.name(UserSummary.decodeString(""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, sessionToken)
    writer.name(UserSummary.decodeString(""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, locale)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PlayerAuthMutation) return false

    if (userId != other.userId) return false
    if (sessionToken != other.sessionToken) return false
    if (locale != other.locale) return false

    return true
  }

  override fun hashCode(): Int {
    // Kotlin's hashCode on a nullable receiver gives 0 for null, so userId and sessionToken are
    // hashed the same way as locale below.
    var result = userId.hashCode()
    result = 31 * result + sessionToken.hashCode()
    result = 31 * result + (locale?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = ToStringHelper.appendAndClose(
    StringBuilder(UserSummary.decodeString("")).append(userId)
      .append(UserSummary.decodeString("")).append(sessionToken).append(UserSummary.decodeString("")),
    locale, ')'
  )
}
