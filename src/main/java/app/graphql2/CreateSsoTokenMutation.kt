/*
 * Apollo mutation with no input and no variables: its id, its name and its root field name are
 * decoded strings, and responses go through StringValueAdapter5 wrapped by obj(). The root field
 * selects SingleFieldSelections on BareObjectTypeFour's type, and because equals is not
 * overridden, instances compare by identity.
 */
package app.graphql2

import app.selections.SingleFieldSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.types.BareObjectTypeFour
import app.graphql.adapters.StringValueAdapter5

class CreateSsoTokenMutation : Mutation<CreateSsoTokenData> {
    override fun adapter(): Adapter<CreateSsoTokenData> = StringValueAdapter5.obj()

    /**
     * error() throws IllegalStateException, so the mutation text is never returned.
     */
    override fun document(): String = error(UserSummary.decodeString(""))

    override fun id(): String = UserSummary.decodeString("")

    override fun name(): String = UserSummary.decodeString("")

    override fun rootField(): CompiledField = CompiledField.Builder(
        UserSummary.decodeString(""),
        BareObjectTypeFour.type
    ).selections(SingleFieldSelections.singleFieldSelections).build()

    override fun serializeVariables(writer: JsonWriter, adapters: CustomScalarAdapters) {
    }
}
