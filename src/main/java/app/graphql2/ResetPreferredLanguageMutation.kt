/*
 * Describes a mutation with no variables whose reply NullableRefHolderAdapter reads into
 * ResetPreferredLanguageData. It overrides neither equals nor hashCode, so two separate instances
 * are never equal. Each call of id() and name() decodes its string anew.
 */
package app.graphql2

import app.graphql.adapters.NullableRefHolderAdapter
import app.graphql.types.BareObjectTypeFour
import app.selections.ReviewSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class ResetPreferredLanguageMutation : Mutation<ResetPreferredLanguageData> {
  override fun id(): String = UserSummary.decodeString("")

  override fun name(): String = UserSummary.decodeString("")

  override fun document(): String = throw IllegalStateException(UserSummary.decodeString(""))

  @Suppress("UNCHECKED_CAST")
  override fun adapter(): Adapter<ResetPreferredLanguageData> = NullableRefHolderAdapter.obj()

  // This mutation takes no variables.
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * The root field is of type BareObjectTypeFour and carries ReviewSelections.selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
        UserSummary.decodeString(""),
        BareObjectTypeFour.type
    ).selections(ReviewSelections.selections)
        .build()

  companion object {

  }
}
