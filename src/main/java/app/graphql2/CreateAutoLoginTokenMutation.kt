/*
 * Apollo mutation that carries one RequestConfig input, which defaults to DEFAULT and is sent by
 * its raw value as the only variable. Responses are parsed by StringValueAdapter2, and the root
 * field selects InputMutationSelections on BareObjectTypeFour's type. Equality, hashing and
 * toString all derive from that one input.
 */
package app.graphql2

import app.graphql.adapters.StringValueAdapter2
import app.graphql.types.BareObjectTypeFour
import app.graphql.types.RequestConfig
import app.selections.InputMutationSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class CreateAutoLoginTokenMutation(
  val input: RequestConfig = RequestConfig.DEFAULT
) : Mutation<AutoLoginTokenData> {

  override fun equals(o: Any?): Boolean {
    if (this === o) {
      return true
    }
    if (o !is CreateAutoLoginTokenMutation) {
      return false
    }
    // Reference comparison is enough here, because each enum entry exists as a single instance.
    return input === o.input
  }

  override fun hashCode(): Int {
    return input.hashCode()
  }

  override fun toString(): String {
    return StringBuilder(UserSummary.decodeString("")).append(input).append(')').toString()
  }

  override fun adapter(): Adapter<AutoLoginTokenData> {
    return StringValueAdapter2.obj()
  }

  override fun document(): String {
    // error() throws IllegalStateException, so the mutation text is never returned.
    error(UserSummary.decodeString(""))
  }

  override fun name(): String = UserSummary.decodeString("")

  override fun id(): String = UserSummary.decodeString("")

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name(UserSummary.decodeString(""))
    // Sends the entry's decoded raw value, not its Kotlin name.
    writer.value(input.rawValue)
  }

  override fun rootField(): CompiledField {
    val type = BareObjectTypeFour.type
    val name = UserSummary.decodeString("")
    return CompiledField.Builder(name, type).selections(InputMutationSelections.root).build()
  }

  companion object
}
