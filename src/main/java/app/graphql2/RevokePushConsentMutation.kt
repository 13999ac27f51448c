/*
 * Describes a mutation with one player id variable whose reply is read into RevokePushConsentData.
 * As a data class it still gets copy and component1. Its equals, hashCode and toString are written
 * out and depend only on playerId.
 */
package app.graphql2

import app.graphql.adapters.SingleObjectWrapperAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.selections.ListArgumentSelections
import text.ToStringHelper
import app.graphql.types.BareObjectTypeFour

data class RevokePushConsentMutation(
    val playerId: String
) : Mutation<RevokePushConsentData> {
    override fun id(): String = UserSummary.decodeString("")

    override fun name(): String = UserSummary.decodeString("")

    /**
     * The inferred return type is Nothing, which still overrides document(): String; every call
     * throws IllegalStateException.
     */
    override fun document() = throw IllegalStateException(UserSummary.decodeString(""))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is RevokePushConsentMutation) return false

        if (playerId != other.playerId) return false

        return true
    }

    override fun hashCode(): Int = playerId.hashCode()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name(UserSummary.decodeString(""))
        // The id is written as a JSON string under the name written just before it.
        StringAdapter.toJson(writer, customScalarAdapters, value = playerId)
    }

    /**
     * let hands the type to the builder; selections and build then run on the builder it returns.
     */
    override fun rootField() =
        BareObjectTypeFour.type.let { type ->
            CompiledField.Builder(
                name = UserSummary.decodeString(""),
                type = type
            )
        }.selections(
            selections = ListArgumentSelections.selections
        ).build()

    override fun toString() = ToStringHelper.appendAndClose(StringBuilder(UserSummary.decodeString("")), playerId, ')')

    override fun adapter() =
        SingleObjectWrapperAdapter.obj()

    companion object
}
