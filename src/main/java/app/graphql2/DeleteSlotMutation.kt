/*
 * Apollo mutation that carries a required primaryValue and an optional secondaryValue, sent as two
 * named variables in that order. Responses are parsed by NodeAdapter wrapped by obj(), and the
 * root field selects ProfileSelections2 on BareObjectTypeFour's type. Both values take part in
 * equals, hashCode and toString, so two mutations built from the same pair compare equal and hash
 * alike.
 */
package app.graphql2

import text.ToStringHelper
import app.graphql.adapters.NodeAdapter
import app.graphql.types.BareObjectTypeFour
import app.selections.ProfileSelections2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class DeleteSlotMutation(val primaryValue: String, val secondaryValue: String?) : Mutation<DeleteSlotData> {
    override fun adapter(): Adapter<DeleteSlotData> = NodeAdapter.obj()
    override fun document(): String = throw IllegalStateException(UserSummary.decodeString("").toString())
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeleteSlotMutation) return false

        // The != operator calls equals, so strings are compared by content, and a null
        // secondaryValue matches only another null.
        if (primaryValue != other.primaryValue) return false
        if (secondaryValue != other.secondaryValue) return false

        return true
    }

    override fun hashCode(): Int {
        var hash = primaryValue.hashCode()
        // A null secondaryValue adds 0: for primaryValue "a" (hash 97) and no secondaryValue, the
        // result is 31 * 97 = 3007.
        hash = 31 * hash + (secondaryValue?.hashCode() ?: 0)
        return hash
    }

    override fun id(): String = UserSummary.decodeString("")
    override fun name(): String = UserSummary.decodeString("")
    override fun rootField(): CompiledField = CompiledField
        .Builder(UserSummary.decodeString(""), BareObjectTypeFour.type)
        .selections(ProfileSelections2.rootSelections)
        .build()

    override fun serializeVariables(writer: JsonWriter, adapters: CustomScalarAdapters) {
        writer.name(UserSummary.decodeString(""))
        StringAdapter.toJson(writer, adapters, primaryValue)
        writer.name(UserSummary.decodeString(""))
        // NullableStringAdapter writes JSON null when secondaryValue is null, so the second
        // variable is still present in the payload.
        NullableStringAdapter.toJson(writer, adapters, secondaryValue)
    }

    override fun toString(): String {
        return ToStringHelper.appendAndClose(
            StringBuilder(UserSummary.decodeString(""))
                .append(primaryValue)
                .append(UserSummary.decodeString("")), secondaryValue, ')'
        ).toString()
    }
}
