/*
 * Describes a GraphQL mutation taking one string variable, clientId, for the Apollo runtime. As a
 * data class, its equals and hashCode come from clientId, while toString is written by hand as a
 * decoded prefix, clientId and ')'. ItemWrapperAdapter2 reads the response against selections
 * rooted in BareObjectTypeFour.
 */
package app.graphql2

import app.graphql.adapters.ItemWrapperAdapter2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.selections.ItemSelections2
import app.graphql.types.BareObjectTypeFour

data class SetHandleMutation (
    val clientId: String
) : Mutation<SetHandleData> {

    override fun id(): String = UserSummary.decodeString("")

    /**
     * Always throws IllegalStateException with a decoded message; no operation text is returned.
     */
    override fun document(): String = error(UserSummary.decodeString(""))

    override fun name(): String = UserSummary.decodeString("")

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Emits exactly one variable: a decoded name followed by clientId as a JSON string.
        writer.name(UserSummary.decodeString(""))
        StringAdapter.toJson(writer, customScalarAdapters, this.clientId)
    }

    // The response adapter is typed by its own data class.
    @Suppress("UNCHECKED_CAST")
    override fun adapter(): Adapter<SetHandleData> = ItemWrapperAdapter2.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = UserSummary.decodeString(""),
        type = BareObjectTypeFour.type
    )
        .selections(ItemSelections2.selections)
        .build()

    override fun toString(): String = "${UserSummary.decodeString("")}$clientId)"

    companion object
}
