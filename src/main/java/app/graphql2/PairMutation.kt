package app.graphql2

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

class PairMutation(val primaryValue: String, val secondaryValue: String?) : Mutation<Mutation.Data> {
    override fun adapter(): Adapter<Mutation.Data> = NodeAdapter.obj()
    override fun document(): String = throw IllegalStateException(StringDecoder2.decodeString("").toString())
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PairMutation) return false

        if (primaryValue != other.primaryValue) return false
        if (secondaryValue != other.secondaryValue) return false

        return true
    }

    override fun hashCode(): Int {
        var hash = primaryValue.hashCode()
        hash = 31 * hash + (secondaryValue?.hashCode() ?: 0)
        return hash
    }

    override fun id(): String = StringDecoder2.decodeString("")
    override fun name(): String = StringDecoder2.decodeString("")
    override fun rootField(): CompiledField = CompiledField
        .Builder(StringDecoder2.decodeString(""), BareObjectTypeFour.objectType())
        .selections(ProfileSelections2.rootSelections)
        .build()

    override fun serializeVariables(writer: JsonWriter, adapters: CustomScalarAdapters) {
        writer.name(StringDecoder2.decodeString(""))
        StringAdapter.toJson(writer, adapters, primaryValue)
        writer.name(StringDecoder2.decodeString(""))
        NullableStringAdapter.toJson(writer, adapters, secondaryValue)
    }

    override fun toString(): String {
        return app.util.ToStringHelper.appendValue(
            StringBuilder(StringDecoder2.decodeString(""))
                .append(primaryValue)
                .append(StringDecoder2.decodeString("")), secondaryValue, ')'
        ).toString()
    }
}
