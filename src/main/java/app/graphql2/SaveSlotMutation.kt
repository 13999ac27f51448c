/*
 * Describes a GraphQL mutation that saves a progress slot from two required and two optional
 * strings and returns ProgressSaveSlotData. Apollo calls serializeVariables to write the four
 * values as named JSON variables. It uses rootField for the selection set over BareObjectTypeFour
 * and parses the reply with the object adapter from adapter(). Equality and hashing cover the four
 * inputs, so identical variable sets compare equal.
 */
package app.graphql2

import app.format.StringHashCodec
import app.graphql.adapters.OptionalFieldAdapter
import app.graphql.types.BareObjectTypeFour
import app.selections.SaveSlotSelections
import text.ToStringHelper
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class SaveSlotMutation(
  val primaryText: String,
  val secondaryText: String?,
  val tertiaryText: String,
  val quaternaryText: String?,
) : Mutation<ProgressSaveSlotData> {
  override fun id(): String = UserSummary.decodeString("")

  override fun name(): String = UserSummary.decodeString("")

  /**
   * Asking for the document text throws IllegalStateException through error() instead of returning
   * a string.
   */
  override fun document(): String = error(UserSummary.decodeString(""))

  override fun rootField(): CompiledField =     CompiledField.Builder(
        name = UserSummary.decodeString(""),
        type = BareObjectTypeFour.type
    ).selections(SaveSlotSelections.selections).build()

  /**
   * Writes the name/value pairs in a fixed order. The required strings go through StringAdapter,
   * and the nullable ones go through NullableStringAdapter, so a null is written as a JSON null.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name(UserSummary.decodeString(""))
    StringAdapter.toJson(writer, customScalarAdapters, primaryText)

    writer.name(UserSummary.decodeString(""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, secondaryText)

    writer.name(UserSummary.decodeString(""))
    StringAdapter.toJson(writer, customScalarAdapters, tertiaryText)

    writer.name(UserSummary.decodeString(""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, quaternaryText)
  }

  /**
   * obj() wraps OptionalFieldAdapter as an object adapter for the response data.
   */
  override fun adapter(): Adapter<ProgressSaveSlotData> = OptionalFieldAdapter.obj()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SaveSlotMutation) return false
    if (this.primaryText != other.primaryText) return false
    if (this.secondaryText != other.secondaryText) return false
    if (this.tertiaryText != other.tertiaryText) return false
    if (this.quaternaryText != other.quaternaryText) return false
    return true
  }

  override fun hashCode(): Int {
    var result = primaryText.hashCode() * 31
    result = (result + (secondaryText?.hashCode() ?: 0)) * 31
    // Before this step, a primary hash of 1 and a null secondary give (1*31+0)*31 = 961, and
    // hashCombine then folds that value together with tertiaryText.
    result = StringHashCodec.hashCombine(tertiaryText, result, 31)
    return result + (quaternaryText?.hashCode() ?: 0)
  }

  override fun toString(): String = ToStringHelper.appendAndClose(StringBuilder(UserSummary.decodeString("")).append(primaryText).append(UserSummary.decodeString("")).append(secondaryText).append(UserSummary.decodeString("")).append(tertiaryText).append(UserSummary.decodeString("")), quaternaryText, ')')
}
