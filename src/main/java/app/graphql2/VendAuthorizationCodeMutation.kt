/*
 * Describes a GraphQL mutation that takes no variables, for the Apollo runtime: rootField() builds
 * on BareObjectTypeFour with FragmentSelectionFields.fieldWithFragments, and adapter() reads the
 * response with ObjectWrapperAdapter4. Without an equals override, instances compare by identity.
 */
package app.graphql2

import app.selections.FragmentSelectionFields
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.types.BareObjectTypeFour
import app.graphql.adapters.ObjectWrapperAdapter4

class VendAuthorizationCodeMutation : Mutation<AuthorizationData> {
    override fun adapter(): Adapter<AuthorizationData> = ObjectWrapperAdapter4.obj()

    /**
     * Throws IllegalStateException via error() instead of returning operation text.
     */
    override fun document(): String = error(UserSummary.decodeString(""))

    override fun id(): String = UserSummary.decodeString("")

    override fun name(): String = UserSummary.decodeString("")

    override fun rootField(): CompiledField = CompiledField.Builder(
        UserSummary.decodeString(""),
        BareObjectTypeFour.type
    ).selections(FragmentSelectionFields.fieldWithFragments).build()

    /**
     * Empty because there are no variables to write.
     */
    override fun serializeVariables(writer: JsonWriter, adapters: CustomScalarAdapters) {
    }
}
