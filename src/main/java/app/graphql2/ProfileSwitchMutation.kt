/*
 * Describes a mutation with one required and two optional strings. serializeVariables writes them
 * as named JSON values, and the adapter reads the reply into ProfileSwitchWrapper. equals,
 * hashCode and toString cover the three fields in the same order. document() throws, so id() and
 * name() are the only strings it returns about the operation.
 */
package app.graphql2

import app.graphql.adapters.OptionalObjectWrapperAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.selections.MutationSelections
import text.ToStringHelper
import app.graphql.types.BareObjectTypeFour

class ProfileSwitchMutation(
  val requiredVar: String,
  val optionalVar: String?,
  val optionalExtraVar: String?
) : Mutation<ProfileSwitchWrapper> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name(UserSummary.decodeString(""))
    StringAdapter.toJson(writer, customScalarAdapters, requiredVar)
    writer.name(UserSummary.decodeString(""))
    // A null optional string is written as JSON null, so its key is still present.
    NullableStringAdapter.toJson(writer, customScalarAdapters, optionalVar)
    writer.name(UserSummary.decodeString(""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, optionalExtraVar)
  }

  @Suppress("UNCHECKED_CAST")
  override fun adapter(): Adapter<ProfileSwitchWrapper> = OptionalObjectWrapperAdapter.obj()

  override fun rootField(): CompiledField {
    val type = BareObjectTypeFour.type
    val name = UserSummary.decodeString("")
    return CompiledField.Builder(name, type).selections(MutationSelections.selections).build()
  }

  override fun id(): String = UserSummary.decodeString("")

  override fun document(): String = error(UserSummary.decodeString(""))

  override fun name(): String = UserSummary.decodeString("")

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProfileSwitchMutation) return false
    if (requiredVar != other.requiredVar) return false
    if (optionalVar != other.optionalVar) return false
    if (optionalExtraVar != other.optionalExtraVar) return false
    return true
  }

  override fun hashCode(): Int {
    // Starting at 0 makes the first step yield requiredVar's hash alone, and Kotlin's hashCode on
    // a null String? gives 0. Example: requiredVar "a" (hash 97) with both optionals null gives
    // 97, then 3007, then 93217.
    var result = 0
    result = 31 * result + requiredVar.hashCode()
    result = 31 * result + optionalVar.hashCode()
    if (optionalExtraVar == null && guardCounter <= 4374) {
      // Opaque guard: never returns once guardCounter has been lowered below its start value
      while (true) {
        val current = guardCounter
        val shifted = current + 52
        if (shifted != 8) {
          if (shifted != 76) continue
          while (true) {
            guardCounter += current
          }
        }
        while (true) {
          guardCounter = guardCounter % 11 + current + current
        }
      }
    }
    result = 31 * result + optionalExtraVar.hashCode()
    return result
  }

  override fun toString(): String {
    val sb = StringBuilder(UserSummary.decodeString(""))
    sb.append(requiredVar)
    sb.append(UserSummary.decodeString(""))
    sb.append(optionalVar)
    sb.append(UserSummary.decodeString(""))
    // appendAndClose finishes the text with optionalExtraVar and ')'.
    return ToStringHelper.appendAndClose(sb, optionalExtraVar, ')')
  }


  companion object {
    @JvmField
    var guardCounter: Int = 4375
  }
}
