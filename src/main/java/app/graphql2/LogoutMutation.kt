/*
 * Describes a mutation with no variables whose reply OptionalObjectAdapter3 reads into LogoutData,
 * using the selections in SearchSelections3. Without an equals override, two instances are equal
 * only when they are the same object.
 */
package app.graphql2

import app.selections.SearchSelections3
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.types.BareObjectTypeFour
import app.graphql.adapters.OptionalObjectAdapter3

class LogoutMutation : Mutation<LogoutData> {
    override fun adapter(): Adapter<LogoutData> = OptionalObjectAdapter3.obj()

    override fun document(): String = error(UserSummary.decodeString(""))

    override fun id(): String = UserSummary.decodeString("")

    override fun name(): String = UserSummary.decodeString("")

    override fun rootField(): CompiledField = CompiledField.Builder(
        UserSummary.decodeString(""),
        BareObjectTypeFour.type
    ).selections(SearchSelections3.rootSelections).build()

    /**
     * Writes nothing, since the mutation has no inputs.
     */
    override fun serializeVariables(writer: JsonWriter, adapters: CustomScalarAdapters) {
    }
}
